/**
 * Query result carrying one flag.
 */
public class FlagData {
    public boolean enabled = false;
}
