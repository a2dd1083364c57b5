import javax.microedition.lcdui.Image;

/**
 * An image to draw, such as a card or a themed piece.
 */
public class CardImage implements ViewProvider {
    public final Image image;

    public CardImage(Image image) {
        this.image = image;
    }

    public View getDrawable() {
        return new View(image.getWidth(), image.getHeight());
    }
}
