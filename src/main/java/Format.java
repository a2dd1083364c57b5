/**
 * Pixel format of a PixelBuffer.
 */
public class Format
{
    public static final Format GRAYSCALE = new Format(0);

    public int value = 0;
    
    Format(int value)
    {
        this.value = value;
    }
}
