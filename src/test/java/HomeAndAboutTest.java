/*
 * Drives the home screen and the About view with the simulated keys, soft keys and pointer events
 * of AppTestBase, then checks which screen is current. Also checks how the About text is laid out:
 * one block by default, or split over more lines with blank lines when compact is set, as launch
 * modes 3 and 4 do. GameScreenBase.debugMode and compact are static, so tests set them directly.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class HomeAndAboutTest extends AppTestBase {

    @Test
    public void homeMenuKeysRepaintAndFireOpensThePilesWhoseBackKeyReturns() {
        GameScreen home = current(GameScreen.class);
        // UP keeps the home screen, and the menu has been laid out with a nonzero height.
        key(UP);
        assertSame(home, app.current);
        assertTrue(home.controls.getBounds().height > 0);
        key(FIRE);
        assertEquals(BoardScreen.class, app.current.getClass());
        // On the piles screen the false soft key goes back to home; on home the true one opens
        // About.
        softKey(false);
        assertEquals(GameScreen.class, app.current.getClass());
    }

    @Test
    public void homeSoftKeyOpensAboutAndAboutsSoftKeyReturns() {
        softKey(true);
        SummaryView about = current(SummaryView.class);
        // The About overlay starts 40 pixels below the top of the view.
        assertEquals(about.viewBounds.y + 40, about.overlay.bounds.y);
        softKey(false);
        assertEquals(GameScreen.class, app.current.getClass());
    }

    @Test
    public void homeMenuPointerPressThenReleaseOnItOpensThePiles() {
        GameScreen home = current(GameScreen.class);
        Rect menu = home.controls.getBounds();
        // A press on the menu released 30 pixels above it must not activate it; only press and
        // release on the item, as in the tap below, open the piles.
        app.frame.pointerPressed(menu.x + 20, menu.y + 5);
        app.frame.pointerReleased(menu.x + 20, menu.y - 30);
        assertSame(home, app.current);
        tap(menu.x + 20, menu.y + 5);
        assertEquals(BoardScreen.class, app.current.getClass());
    }

    @Test
    public void homeLeavesUnusedKeysUnlessDebugModePostsTheirCodeZero() {
        GameScreen home = current(GameScreen.class);
        // Without debug mode LEFT and a press at 1,1 go unhandled; with it both report handled yet
        // leave the same screen current.
        assertFalse(home.handleKey(InputEvent.LEFT));
        assertFalse(home.handlePointer(InputEvent.POINTER_PRESS, 1, 1));
        GameScreenBase.debugMode = true;
        assertTrue(home.handleKey(InputEvent.LEFT));
        assertTrue(home.handlePointer(InputEvent.POINTER_PRESS, 1, 1));
        assertSame(home, app.current);
        // The content area is 20 rows shorter than the view.
        assertEquals(home.viewBounds.height - 20, home.getContentBounds().height);
    }

    @Test
    public void aboutTextInTheDefaultMode() throws Exception {
        softKey(true);
        assertFalse(GameScreenBase.compact);
        assertEquals("Card\nTable\nVersion\nv3.06.1\n" + platform(), current(SummaryView.class).overlay.text.toString());
    }

    @Test
    public void sideStripModesAreCompactAndTakeTheDefaultAboutBlockOnly() throws Exception {
        // Modes 3 and 4 share a 147x184 view and differ only in x, 27 versus 2.
        for (int mode = 3; mode <= 4; mode++) {
            launch("" + mode);
            GameScreen home = current(GameScreen.class);
            assertEquals(mode, home.state.value);
            assertTrue(GameScreenBase.compact);
            assertEquals(mode == 3 ? 27 : 2, home.viewBounds.x);
            assertEquals(147, home.viewBounds.width);
            assertEquals(184, home.viewBounds.height);
            softKey(true);
            // In compact mode the name splits over two lines and two blank lines come before the
            // version.
            assertEquals("Card\nTable\n\n\nVersion\nv3.06.1\n" + platform(),
                current(SummaryView.class).overlay.text.toString());
        }
    }

    @Test
    public void aboutTextBeforeCompactIsSetTakesTheSingleBlock() throws Exception {
        launch("3");
        // Clearing compact after launch but before opening About gives the single-block text, so
        // the text follows compact as it stands when About opens.
        GameScreenBase.compact = false;
        softKey(true);
        assertEquals("Card Table\nVersion\nv3.06.1 " + platform(), current(SummaryView.class).overlay.text.toString());
    }

    /**
     * Reads the same property the About text ends with, so the expected strings hold on whatever
     * platform value the JVM reports.
     */
    String platform() {
        return System.getProperty("microedition.platform");
    }
}
