/**
 * A fixed set of shared Phase instances with int codes 0 to 6, plus a lookup from a code back to
 * its instance.
 */
public class Phase {
    public int value = 0;

    public static final Phase IDLE = new Phase(0);
    public static final Phase STARTING = new Phase(1);
    public static final Phase RUNNING = new Phase(2);
    public static final Phase PAUSED = new Phase(3);
    public static final Phase STOPPING = new Phase(4);
    public static final Phase STOPPED = new Phase(5);
    public static final Phase FAILED = new Phase(6);

    Phase(int value0) {
        value = value0;
    }

    /**
     * Codes 1 to 6 return the matching constant. 0, negative codes and anything above 6 all return
     * IDLE, so the result cannot tell an unknown code apart from IDLE.
     */
    public static Phase fromCode(int code) {
        switch (code) {
            case 1: return STARTING;
            case 2: return RUNNING;
            case 3: return PAUSED;
            case 4: return STOPPING;
            case 5: return STOPPED;
            case 6: return FAILED;
        }

        return IDLE;
    }
}
