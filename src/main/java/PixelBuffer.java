/**
 * Decoded pixels, one byte each, with their size, format and the time the decode is reported to
 * take.
 */
public class PixelBuffer {
    public byte[] pixels = null;
    public int width = 0;
    public int height = 0;
    public long duration = 0;
    public Format format = Format.GRAYSCALE;
}
