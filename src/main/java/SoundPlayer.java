import javax.microedition.media.Manager;

/**
 * Short feedback sounds; errors are ignored.
 */
public class SoundPlayer {
    public static void playClick() {
        try {
            Manager.playTone(84, 30, 50);
        }
        catch (Throwable t) {
        }
    }
}
