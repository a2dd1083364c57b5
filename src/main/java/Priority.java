/**
 * Four shared Priority instances ordered by int value, from LOW at 0 up to CRITICAL at 3.
 */
public class Priority {
    public int value = 0;

    public static final Priority LOW = new Priority(0);
    public static final Priority MEDIUM = new Priority(1);
    public static final Priority HIGH = new Priority(2);
    public static final Priority CRITICAL = new Priority(3);

    Priority(int value0) {
        value = value0;
    }
}
