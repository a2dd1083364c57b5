/**
 * Text colour of the theme, as 0xRRGGBB.
 */
public class ThemeConstants
{
    public static final ThemeConstants DEFAULT = new ThemeConstants(0x000000);
    public static final ThemeConstants ACCENT = new ThemeConstants(0x0000C0);

    public int value = 0;
    
    ThemeConstants(int value)
    {
        this.value = value;
    }
}
