import javax.microedition.lcdui.Font;

/**
 * A font to draw and measure text with.
 */
public class ViewFactory {
    public final Font font;

    public ViewFactory(Font font) {
        this.font = font;
    }

    /**
     * Writes the width of the text, in pixels, into out.
     */
    public void createViewWithStart(Point text, IntHolder out) {
        out.value = font.stringWidth(text.toString());
    }
}
