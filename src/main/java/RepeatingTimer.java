import java.util.Timer;

/**
 * Repeating tick source backed by java.util.Timer. Each start or restart cancels and replaces any
 * earlier timer.
 */
public class RepeatingTimer implements TimerControl, TimerCallback {
    Timer timer = null;
    TickTask task = null;

    int period = 0;
    boolean repeating = false;
    TickListener listener = null;

    RepeatingTimer(int intervalMs, boolean repeating, TickListener listener) {
        this.period = intervalMs;
        this.repeating = repeating;
        this.listener = listener;
    }

    public static TimerControl create(int intervalMs, boolean repeating, TickListener listener) {
        return new RepeatingTimer(intervalMs, repeating, listener);
    }

    /**
     * Runs under App.lock. When repeating is false, the timer is stopped before the listener runs,
     * so it fires only once. When repeating is true, it keeps repeating.
     */
    public void onTick(Timer t) {
        // Synchronize with global lock
        synchronized (App.lock) {
            if (!repeating) {
                stop();
            }

            if (listener != null) {
                listener.onTick(this);
            }
        }
    }

    public Outcome start() {
        // stop any existing timer
        stop();

        // create timer and task
        timer = new Timer();
        // The initial delay equals the period, so the first tick comes one period after start. A
        // period of zero or less makes schedule throw IllegalArgumentException.
        task = new TickTask(timer, this);

        // schedule repeating
        timer.schedule(task, period, period);

        return Outcome.DONE;
    }

    public Outcome restartWithPeriod(int intervalMs) {
        stop();

        period = intervalMs;
        timer = new Timer();
        task = new TickTask(timer, this);
        timer.schedule(task, period, period);

        return Outcome.DONE;
    }

    /**
     * Can be called repeatedly. Fields are cleared because a cancelled Timer cannot schedule
     * again, so the next start builds fresh ones.
     */
    public Outcome stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        return Outcome.DONE;
    }
}
