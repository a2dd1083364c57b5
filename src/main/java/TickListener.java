/**
 * Called on each tick of a TimerControl.
 */
public interface TickListener {
    void onTick(TimerControl timer);
}
