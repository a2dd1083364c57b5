/*
 * Serves as the MIDlet's full-screen canvas and also as the Commands target that screens draw on.
 * paint keeps the Graphics it is given and asks the current screen to paint the whole canvas, and
 * the drawing methods use that kept Graphics. Key and pointer callbacks are turned into InputEvent
 * values and passed to the screen. Input handling and painting both hold App.lock, so they do not
 * run at the same time. begin and end set and then reset the font used for text that has no
 * factory of its own.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The display: a full-screen canvas that paints the current screen and hands it the keys and
 * pointer events. The drawing commands work only while paint runs.
 */
public class GameContext extends Canvas implements Commands {
    GameScreenBase screen = null;
    /** A rect saved here replaces the computed content zone 12; it stays null until one is saved. */
    Rect savedBounds = null;
    /**
     * Null until the first paint. Every drawing method dereferences it.
     */
    private Graphics graphics = null;
    private Font font = Font.getDefaultFont();

    public GameContext() {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        synchronized (App.lock) {
            graphics = g;
            // screen stays null until App.show sets it, and paint draws nothing before then.
            if (screen != null) {
                screen.paint(new Rect(0, 0, getWidth(), getHeight()));
            }
        }
    }

    protected void keyPressed(int keyCode) {
        InputEvent input = null;
        // Raw codes -6 and -7 map to KEY_MENU and BACK and are checked before getGameAction. Any
        // other key without one of the five game actions returns here and never reaches the
        // screen.
        if (keyCode == -6) {
            input = InputEvent.KEY_MENU;
        }
        else if (keyCode == -7) {
            input = InputEvent.BACK;
        }
        else {
            switch (getGameAction(keyCode)) {
                case FIRE: input = InputEvent.FIRE; break;
                case UP: input = InputEvent.UP; break;
                case DOWN: input = InputEvent.DOWN; break;
                case LEFT: input = InputEvent.LEFT; break;
                case RIGHT: input = InputEvent.RIGHT; break;
                default: return;
            }
        }
        synchronized (App.lock) {
            if (screen != null) {
                screen.handleKey(input);
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        synchronized (App.lock) {
            if (screen != null) {
                screen.handlePointer(InputEvent.POINTER_PRESS, x, y);
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        synchronized (App.lock) {
            if (screen != null) {
                screen.handlePointer(InputEvent.POINTER_RELEASE, x, y);
            }
        }
    }

    /**
     * Starts a frame: text drawn without a font of its own uses the factory's font.
     */
    public void begin(ViewFactory factory) {
        // A null factory falls back to the default font, the same font end restores.
        font = factory != null ? factory.font : Font.getDefaultFont();
    }

    public void end() {
        font = Font.getDefaultFont();
    }

    public Rect getSavedBounds() {
        return savedBounds;
    }

    /**
     * Draws the provider's image placed by the anchor in rect.
     */
    public Outcome drawImage(ViewProvider host, Rect rect, AnchorConstants anchor) {
        // Only CardImage carries a real Image. Any other provider returns FAILED and draws
        // nothing.
        if (!(host instanceof CardImage)) {
            return Outcome.FAILED;
        }
        Position p = ControlPanel.alignedPosition(rect, host.getDrawable(), anchor);
        graphics.drawImage(((CardImage) host).image, p.x, p.y, Graphics.TOP | Graphics.LEFT);
        return Outcome.DONE;
    }

    /**
     * Draws the text, one line per '\n', clipped to rect. The anchor places the block of lines and
     * each line across; FADE draws the colour halfway to white.
     */
    public Outcome drawText(Point origin, Rect rect, AnchorConstants anchor, FadeEffect fade, ViewFactory factory, StyleConstants style) {
        Font f = factory != null ? factory.font : font;
        String text = origin.toString();
        int lines = 1;
        // Counts one line plus one per newline, so "a\nb\n" gives 3 lines, the last one empty.
        for (int i = text.indexOf('\n'); i >= 0; i = text.indexOf('\n', i + 1)) {
            lines++;
        }
        // clipRect only intersects with the current clip, so the old clip is saved here and
        // restored at the end. Without the restore, later drawing would stay cut to this rect.
        int cx = graphics.getClipX();
        int cy = graphics.getClipY();
        int cw = graphics.getClipWidth();
        int ch = graphics.getClipHeight();
        graphics.clipRect(rect.x, rect.y, rect.width, rect.height);
        graphics.setFont(f);
        // FADE masks each channel's low bit before halving, so no bit spills into the next
        // channel, then adds 0x7F7F7F. For example 0xFF0000 becomes 0x7F0000 + 0x7F7F7F =
        // 0xFE7F7F, and black becomes 0x7F7F7F.
        graphics.setColor(style == StyleConstants.FADE ? ((fade.rgb & 0xFEFEFE) >> 1) + 0x7F7F7F : fade.rgb);
        int start = 0;
        for (int i = 0; i < lines; i++) {
            int end = text.indexOf('\n', start);
            String line = text.substring(start, end < 0 ? text.length() : end);
            // Vertical placement uses the height of the whole block and horizontal placement uses
            // this line's width. With CENTER, 2 lines of height 10 in a 40-high rect start at
            // rect.y + 10, and the second line is drawn 10 lower.
            Position p = ControlPanel.alignedPosition(rect, new View(f.stringWidth(line), lines * f.getHeight()), anchor);
            graphics.drawString(line, p.x, p.y + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
            // On the last line end is -1, so start becomes 0, but the loop ends before start is
            // read again.
            start = end + 1;
        }
        graphics.setClip(cx, cy, cw, ch);
        return Outcome.DONE;
    }

    public Outcome fillRect(Rect rect, FadeEffect fade) {
        graphics.setColor(fade.rgb);
        graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
        return Outcome.DONE;
    }

    public Outcome drawLine(Position a, Position b, FadeEffect fade) {
        graphics.setColor(fade.rgb);
        graphics.drawLine(a.x, a.y, b.x, b.y);
        return Outcome.DONE;
    }

    /**
     * Every fetch and get query of Commands returns FAILED on this canvas.
     */
    public Outcome fetchAt(int index) {
        return Outcome.FAILED;
    }

    public Outcome getCurrent() {
        return Outcome.FAILED;
    }

    public Outcome getNext() {
        return Outcome.FAILED;
    }

    public Outcome getForRect(Rect rect) {
        return Outcome.FAILED;
    }

    public Outcome getLast() {
        return Outcome.FAILED;
    }

    public Outcome getForRectAlt(Rect rect) {
        return Outcome.FAILED;
    }

    public Outcome fetchByCode(int key) {
        return Outcome.FAILED;
    }

    public Outcome fetchForState(IntHolder stateHolder) {
        return Outcome.FAILED;
    }
}
