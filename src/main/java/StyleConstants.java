/**
 * Text style; FADE draws the text in a lighter colour.
 */
public class StyleConstants
{
    public static final StyleConstants DEFAULT = new StyleConstants(0);
    public static final StyleConstants PLAIN = new StyleConstants(1);
    public static final StyleConstants FADE = new StyleConstants(2);

    public int value = 0;
    
    StyleConstants(int value)
    {
        this.value = value;
    }
}
