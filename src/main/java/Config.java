import javax.microedition.lcdui.Font;

/**
 * A text box, drawn in its bounds through drawText with the text alignment, the theme's colour,
 * the style and the font of the size set.
 */
public class Config extends ValuePanel {
    Point text = new Point();
    AnchorConstants align = AnchorConstants.NONE;
    StyleConstants style = StyleConstants.DEFAULT;
    ThemeConstants theme = ThemeConstants.DEFAULT;
    int layout = 0;
    /** The font; null draws in the display's font. */
    ViewFactory factory = null;
    int offset = 0;
    int delay = 0;

    public void setText(Point text) {
        this.text = text;
    }

    public void setAlign(AnchorConstants align) {
        this.align = align;
    }

    public void setStyle(StyleConstants style) {
        this.style = style;
    }

    public void setTheme(ThemeConstants theme) {
        this.theme = theme;
    }

    /**
     * LayoutConstants.PADDING and WRAP, or both.
     */
    public void setLayout(int flags) {
        layout = flags;
    }

    /**
     * Picks the largest system font no higher than size, or the small one when none is.
     */
    public void setSize(Size size) {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font medium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font large = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        if (medium.getHeight() <= size.value) {
            font = medium;
        }
        if (large.getHeight() <= size.value) {
            font = large;
        }
        factory = new ViewFactory(font);
    }

    /**
     * Moves the text down by offset pixels.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void draw(Commands g) {
        Rect rect = new Rect(bounds);
        if ((layout & LayoutConstants.PADDING) != 0) {
            rect = new Rect(rect.x + 2, rect.y + 2, rect.width - 4, rect.height - 4);
        }
        rect.y += offset;
        rect.height -= offset;
        Point shown = text;
        if ((layout & LayoutConstants.WRAP) != 0) {
            shown = wrap(factory != null ? factory.font : Font.getDefaultFont(), rect.width);
        }
        g.drawText(shown, rect, align, new FadeEffect(theme.value), factory, style);
    }

    /**
     * The text with a line break put before each word that would pass width.
     */
    private Point wrap(Font font, int width) {
        String s = text.toString();
        StringBuffer out = new StringBuffer();
        int lineWidth = -1;
        int start = 0;
        while (true) {
            int end = start;
            while (end < s.length() && s.charAt(end) != ' ' && s.charAt(end) != '\n') {
                end++;
            }
            String word = s.substring(start, end);
            int wordWidth = font.stringWidth(word);
            if (lineWidth < 0) {
                lineWidth = wordWidth;
            }
            else if (lineWidth + font.charWidth(' ') + wordWidth > width) {
                out.append('\n');
                lineWidth = wordWidth;
            }
            else {
                out.append(' ');
                lineWidth += font.charWidth(' ') + wordWidth;
            }
            out.append(word);
            if (end >= s.length()) {
                return new Point(out.toString());
            }
            if (s.charAt(end) == '\n') {
                out.append('\n');
                lineWidth = -1;
            }
            start = end + 1;
        }
    }
}
