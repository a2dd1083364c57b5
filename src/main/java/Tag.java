/**
 * Wraps an int. Five shared instances hold 0 through 4, new ones can be made only within the
 * package, and value is public and not final.
 */
public class Tag
{
    public static final Tag VALUE_0 = new Tag(0);
    public static final Tag VALUE_1 = new Tag(1);
    public static final Tag VALUE_2 = new Tag(2);
    public static final Tag VALUE_3 = new Tag(3);
    public static final Tag VALUE_4 = new Tag(4);

    public int value = 0;
    
    Tag(int value)
    {
        this.value = value;
    }
}
