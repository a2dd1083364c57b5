/*
 * Checks one-shot and repeating timers, PNG snapshot decoding into a grayscale buffer, the
 * backlight switch and the mapping from numeric codes to phases. The shared Ticks listener counts
 * timer ticks and stores decode results. It also records whether every callback ran while holding
 * App.lock, so each test that uses it also checks that callbacks are delivered under that lock.
 * Timer and snapshot tests sleep and poll because callbacks arrive on other threads.
 */
import static org.junit.Assert.*;

import com.nokia.mid.ui.DeviceControl;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

public class DeviceTest extends AppTestBase {

    /**
     * Serves as both tick and decode listener; its methods are synchronized so the test thread
     * sees count and status written from callback threads.
     */
    static class Ticks implements TickListener, DecodeListener {
        int count = 0;
        /**
         * Starts true and is ANDed on each callback, so a single callback outside App.lock leaves
         * it false for good.
         */
        boolean locked = true;
        /**
         * Stays null until a decode reports, which is how snapshot knows to stop waiting.
         */
        Status status = null;

        public synchronized void onTick(TimerControl timer) {
            count++;
            locked &= Thread.holdsLock(App.lock);
        }

        public synchronized void onDecoded(ImageSource source, Status status) {
            locked &= Thread.holdsLock(App.lock);
            this.status = status;
        }

        synchronized int count() {
            return count;
        }
    }

    @Test
    public void oneShotTimerTicksOnceAndARepeatingOneUntilStopped() throws Exception {
        Ticks once = new Ticks();
        Ticks repeating = new Ticks();
        TimerControl one = RepeatingTimer.create(20, false, once);
        TimerControl many = RepeatingTimer.create(20, true, repeating);
        one.start();
        many.start();
        // 300 ms at a 20 ms period leaves room for well over three repeating ticks, while the
        // one-shot must fire exactly once.
        Thread.sleep(300);
        many.stop();
        int stopped = repeating.count();
        assertEquals(1, once.count());
        assertTrue(stopped >= 3);
        // A further 100 ms after stop must add no ticks.
        Thread.sleep(100);
        assertEquals(stopped, repeating.count());
        // A stopped timer must tick again after restarting, here with a 10 ms period.
        many.restartWithPeriod(10);
        Thread.sleep(200);
        many.stop();
        assertTrue(repeating.count() > stopped);
        assertTrue(once.locked && repeating.locked);
    }

    /**
     * Installs a fresh listener as the source's callback, starts the decode, then polls every 20
     * ms up to 100 times (about two seconds); returns null if no status arrived.
     */
    static Status snapshot(ImageSource source, byte[] data) throws Exception {
        Ticks listener = new Ticks();
        source.callback = listener;
        source.snapshot(data);
        for (int i = 0; i < 100 && listener.status == null; i++) {
            Thread.sleep(20);
        }
        assertTrue(listener.locked);
        return listener.status;
    }

    @Test
    public void snapshotDecodesAPngIntoBottomUpSevenBitGrayWithTheWidthRoundedDown() throws Exception {
        // Row 0 is pure green rising by 40 per column, 0 to 200; row 1 is full red with green
        // falling from 255 to 250; six columns so the width must be rounded down.
        BufferedImage png = new BufferedImage(6, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 6; x++) {
            png.setRGB(x, 0, (x * 40) << 8);
            png.setRGB(x, 1, 0xFF0000 | (255 - x) << 8);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        ImageSource source = new ImageSource(12);
        assertSame(Status.SUCCESS, snapshot(source, bytes.toByteArray()));
        // Width 6 rounds down to a multiple of 4, giving 4.
        assertEquals(4, source.buffer.width);
        assertEquals(2, source.buffer.height);
        assertSame(Format.GRAYSCALE, source.buffer.format);
        // Rows are bottom-up: the first four bytes are row 1, the next four row 0, and the last
        // four of the 12-byte buffer stay zero. The expected values equal green shifted right by
        // one: 40 gives 20, 255 and 254 give 127, 253 and 252 give 126.
        byte[] expected = {127, 127, 126, 126, 0, 20, 40, 60, 0, 0, 0, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("pixel " + i, expected[i], source.buffer.pixels[i]);
        }
        // Three bytes that are no image must still end with a FAILURE status rather than none.
        assertSame(Status.FAILURE, snapshot(new ImageSource(12), new byte[] {1, 2, 3}));
    }

    @Test
    public void backlightSetsLightZero() {
        Backlight.setBacklight(true);
        // DeviceControl keeps each light's level in levels, so this reads back what setBacklight
        // sent for light 0: 100 on, 0 off.
        assertEquals(100, DeviceControl.levels[0]);
        Backlight.setBacklight(false);
        assertEquals(0, DeviceControl.levels[0]);
    }

    @Test
    public void phaseFromCodeKnowsOneToSixAndMapsOthersToIdle() {
        // Index code - 1 holds the phase expected for codes 1 to 6.
        Phase[] known = {Phase.STARTING, Phase.RUNNING, Phase.PAUSED, Phase.STOPPING, Phase.STOPPED, Phase.FAILED};
        for (int code = 1; code <= 6; code++) {
            assertSame(known[code - 1], Phase.fromCode(code));
        }
        // Zero, too large and negative codes all fall back to IDLE.
        assertSame(Phase.IDLE, Phase.fromCode(0));
        assertSame(Phase.IDLE, Phase.fromCode(7));
        assertSame(Phase.IDLE, Phase.fromCode(-3));
    }
}
