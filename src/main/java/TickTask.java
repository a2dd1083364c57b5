import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that hands each run to its callback, with the timer it runs on.
 */
public class TickTask extends TimerTask {
    private final Timer timer;
    private final TimerCallback callback;

    public TickTask(Timer timer, TimerCallback callback) {
        this.timer = timer;
        this.callback = callback;
    }

    public void run() {
        callback.onTick(timer);
    }
}
