/**
 * Debug switches. A nonzero level makes the layout tables fall through their cases.
 */
public class DebugFlags {
    public static int level = 0;
}
