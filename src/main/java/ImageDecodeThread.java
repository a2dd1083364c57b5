/*
 * Decodes image bytes on a background thread into the owner's buffer as one byte per pixel, then
 * reports to the owner's callback. The decoded image first passes through owner.prepare, its width
 * is cut down to a multiple of 4, and rows are stored bottom-up. The loops stop early once
 * owner.running turns false. Success and any throwable both end in a callback call made under
 * App.lock, with the listener and SUCCESS or FAILURE.
 */
import javax.microedition.lcdui.Image;

final class ImageDecodeThread extends Thread
{
    private final byte[] data;
    private final ImageSource owner;
    private final ImageSource listener;
    
    ImageDecodeThread(ImageSource owner, byte[] data, ImageSource listener)
    {
        super();
        this.owner = owner;
        this.data = data;
        this.listener = listener;
    }

    public void run()
    {
        try
        {
            final ImageSource img = owner;
            img.image = Image.createImage(data, 0, data.length);
            Image image = img.prepare(img.image, 0);
            
            final int h = image.getHeight();
            final int w = image.getWidth();
            // For example, width 175 gives rs 172, dropping the last 3 columns.
            final int rs = (w - (w % 4));
            final int[] rgb = new int[rs];
            
            // rows are stored bottom-up, one byte per pixel from the green channel
            for (int y = 0; y < h && img.running; ++y) {
                image.getRGB(rgb, 0, rs, 0, y, rs, 1);
                // Row y starts at rs*(h-y-1), so with h 120, row 0 fills the last row of the
                // buffer.
                int p = rs * (h - y - 1);
                for (int x = 0; x < rs && img.running; ++x) {
                    // 65280 masks the green byte and the shift by 9 halves it, so green 200 stores
                    // 100 and stored values stay in 0..127.
                    img.buffer.pixels[p++] = (byte)((rgb[x] & 65280) >> 9);
                }
            }
            
            img.buffer.width = rs;
            img.buffer.height = h;
            img.buffer.duration = 8L;
            img.buffer.format = Format.GRAYSCALE;
            
            image = null;
            
            System.gc();
            
            synchronized(App.lock)
            {
                // The callback is read and called while App.lock is held.
                if(img.callback != null){
                    img.callback.onDecoded(listener, Status.SUCCESS);
                }
            }
        }
        catch (Throwable t)
        {
            System.out.println("CAbsCameraData.OnCameraSnapshot1: " + t.toString());
            
            synchronized(App.lock)
            {
                if(owner.callback != null){
                    owner.callback.onDecoded(listener, Status.FAILURE);
                }
            }
        }
    }
}
