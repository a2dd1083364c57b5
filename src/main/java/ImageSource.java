import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A camera snapshot: snapshot decodes the image bytes on an ImageDecodeThread into buffer, as
 * 7-bit grayscale, and then tells callback.
 */
public class ImageSource {
    public Image image = null;
    /** Cleared to stop a decode under way. */
    public volatile boolean running = false;
    public final PixelBuffer buffer = new PixelBuffer();
    public DecodeListener callback = null;

    /**
     * The buffer holds up to pixelCount pixels.
     */
    public ImageSource(int pixelCount) {
        buffer.pixels = new byte[pixelCount];
    }

    /**
     * The image turned by a Sprite transform; 0 keeps it as it is.
     */
    public Image prepare(Image source, int transform) {
        if (transform == Sprite.TRANS_NONE) {
            return source;
        }
        return Image.createImage(source, 0, 0, source.getWidth(), source.getHeight(), transform);
    }

    public void snapshot(byte[] data) {
        running = true;
        new ImageDecodeThread(this, data, this).start();
    }
}
