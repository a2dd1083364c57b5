/**
 * Result of a decode: SUCCESS or FAILURE.
 */
public class Status
{
    public static final Status SUCCESS = new Status(0);
    public static final Status FAILURE = new Status(1);

    public int value = 0;
    
    Status(int value)
    {
        this.value = value;
    }
}
