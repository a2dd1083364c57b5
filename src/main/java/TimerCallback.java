/**
 * Called by a TickTask on each run of its Timer.
 */
public interface TimerCallback {
    void onTick(java.util.Timer timer);
}
