/**
 * Layout flags and sizes shared by the screens.
 */
public class LayoutConstants {
    /** Config layout flag: the text keeps a margin inside the bounds. */
    public static final int PADDING = 1;
    /** Config layout flag: lines longer than the bounds wrap. */
    public static final int WRAP = 2;
    public static final int HUD_LAYOUT = PADDING | WRAP;

    /** CardTable margins, spacing and label offset in pixels. */
    public static final int MARGIN_LEFT = 2;
    public static final int MARGIN_RIGHT = 2;
    public static final int SPACING = 2;
    public static final int OFFSET = 0;
    /** CardTable scroll bar colour. */
    public static final int SCROLL_STYLE = 0x808080;

    /** Fill and border colours of an action menu. */
    public static final FadeEffect MENU_FILL = new FadeEffect(0xE0E0E0);
    public static final FadeEffect MENU_BORDER = new FadeEffect(0x404040);
}
