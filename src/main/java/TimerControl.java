/**
 * A tick source that can be started, restarted with another period, and stopped.
 */
public interface TimerControl {
    Outcome start();

    Outcome restartWithPeriod(int intervalMs);

    Outcome stop();
}
