/**
 * An image from the theme, drawn placed by the anchor in its bounds.
 */
public class Action extends ValuePanel {
    final CardImage image;

    public Action(int viewId) {
        image = ThemeRegistry.getInstance().getView(viewId);
    }

    /**
     * The image's size; empty when the theme has no such view.
     */
    public View getSize() {
        return image != null ? image.getDrawable() : new View();
    }

    public void draw(Commands g) {
        if (image != null) {
            g.drawImage(image, bounds, anchor);
        }
    }
}
