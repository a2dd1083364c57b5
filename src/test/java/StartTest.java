/*
 * Launches in mode 0 and checks that the frame is shown with the home screen on it, its 20-pixel
 * menu spanning zone 12's width and ending at its bottom, and Back as the first key panel. It then
 * paints and samples pixels: the menu's edge and its fill 2 pixels in, black just above the zone
 * and white inside it.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsTheHomeScreenPaintedWithItsMenuAtTheBottomOfZone12() throws Exception {
        startedMode = null;
        launch("0");
        assertSame(app.frame, Display.getDisplay(app).getCurrent());
        GameScreen home = current(GameScreen.class);
        Rect zone = home.viewBounds;
        assertEquals(176, app.frame.getWidth());
        assertEquals(2, zone.x);
        assertEquals(34, zone.y);
        Rect menu = home.controls.getBounds();
        assertEquals(20, menu.height);
        assertEquals(zone.x, menu.x);
        assertEquals(zone.width, menu.width);
        assertEquals(zone.y + zone.height, menu.y + menu.height);
        assertEquals("Back", ((Config) home.keyPanels.elementAt(0)).text.toString());

        // Samples the menu's corner and a point 2 pixels in, the row just above the zone, and a
        // spot just inside the zone's top.
        int[] screen = paint();
        assertEquals(0x404040, pixel(screen, menu.x, menu.y));
        assertEquals(0xE0E0E0, pixel(screen, menu.x + 2, menu.y + 2));
        assertEquals(0x000000, pixel(screen, 0, zone.y - 1));
        assertEquals(0xFFFFFF, pixel(screen, 1, zone.y + 1));
    }
}
