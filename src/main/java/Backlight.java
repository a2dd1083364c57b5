import com.nokia.mid.ui.DeviceControl;

public class Backlight
{
    /**
    * Turns the backlight on or off; errors are ignored.
    * @param on boolean
    */
    public static void setBacklight(boolean on)
    {
        try
        {
            // Light 0 is the display backlight; levels run from 0 to 100.
            DeviceControl.setLights(0, on ? 100 : 0);
        }
        catch (Throwable t)
        {
        }
    }
}
