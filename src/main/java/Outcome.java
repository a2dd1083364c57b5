/**
 * Result of a command: DONE or FAILED.
 */
public class Outcome
{
    public static final Outcome DONE = new Outcome(0);
    public static final Outcome FAILED = new Outcome(1);

    public int value = 0;
    
    Outcome(int value)
    {
        this.value = value;
    }
}
