import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.microedition.lcdui.Canvas;

import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.microemu.app.Headless;

/**
 * Starts App in MicroEmulator's headless host, as the README's headless start does, with the
 * Screen-Mode given, and drives it through its canvas as a user would.
 */
public abstract class AppTestBase {
    static String startedMode = null;
    App app;

    @Before
    public void home() throws Exception {
        launch("0");
    }

    /**
     * Starts the emulator anew unless it runs in this mode, then resets the game and shows home.
     */
    void launch(String screenMode) throws Exception {
        if (!screenMode.equals(startedMode)) {
            String jad = new String(Files.readAllBytes(Paths.get("App.jad")), "UTF-8");
            File file = File.createTempFile("App", ".jad");
            file.deleteOnExit();
            FileWriter out = new FileWriter(file);
            out.write(jad.replaceAll("Screen-Mode: \\d+", "Screen-Mode: " + screenMode));
            out.close();
            App old = App.getInstance();
            Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", file.getPath(), "App"});
            for (int i = 0; i < 200 && (App.getInstance() == old || App.getInstance().frame == null || !App.getInstance().frame.isShown()); i++) {
                Thread.sleep(50);
            }
            startedMode = screenMode;
        }
        app = App.getInstance();
        synchronized (App.lock) {
            GameState.load();
            GameScreenBase.debugMode = false;
            DebugFlags.level = 0;
            app.frame.savedBounds = null;
            app.show(new GameScreen());
        }
    }

    void key(int gameAction) {
        app.frame.keyPressed(app.frame.getKeyCode(gameAction));
    }

    void softKey(boolean left) {
        app.frame.keyPressed(left ? -6 : -7);
    }

    void tap(int x, int y) {
        app.frame.pointerPressed(x, y);
        app.frame.pointerReleased(x, y);
    }

    /**
     * The canvas painted into an image, as 0xRRGGBB pixels row by row.
     */
    int[] paint() {
        int w = app.frame.getWidth();
        int h = app.frame.getHeight();
        Image image = Image.createImage(w, h);
        app.frame.paint(image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] &= 0xFFFFFF;
        }
        return rgb;
    }

    int pixel(int[] rgb, int x, int y) {
        return rgb[y * app.frame.getWidth() + x];
    }

    <T> T current(Class<T> type) {
        return type.cast(app.current);
    }

    static final int FIRE = Canvas.FIRE;
    static final int UP = Canvas.UP;
    static final int DOWN = Canvas.DOWN;
}
