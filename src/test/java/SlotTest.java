/*
 * Paints slots onto a white screen and reads pixels back to check how PaintableSlot and SliderSlot
 * tile their image pieces, colour their label and size themselves, then checks the values a slot
 * returns for keys and pointer events. Pieces are solid images 10 pixels tall in one colour, so a
 * single pixel shows which piece covers a spot. draw installs a screen that paints only the slot,
 * and paint from AppTestBase returns the frame's pixels.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class SlotTest extends AppTestBase {
    /**
     * Plain 24-bit colours, to compare with pixels read back.
     */
    static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF, YELLOW = 0xFFFF00;

    /**
     * A solid block width by 10; alpha is forced to 0xFF so the colour reads back unchanged.
     */
    static CardImage piece(int rgb, int width) {
        int[] pixels = new int[width * 10];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | rgb;
        }
        return new CardImage(Image.createRGBImage(pixels, width, 10, false));
    }

    /**
     * The slot painted alone on a white canvas through the App's GameContext.
     */
    int[] draw(final PaintableSlot slot) {
        // Clears its area to white, then paints only the slot, so any other colour comes from the
        // slot.
        GameScreenBase screen = new GameScreenBase() {
            public void paint(Rect area) {
                display.fillRect(area, new FadeEffect(0xFFFFFF));
                slot.paint(display);
            }
        };
        // Screen and frame are linked both ways before painting.
        screen.display = app.frame;
        app.frame.screen = screen;
        return paint();
    }

    /**
     * True if any pixel inside rect has the colour; right and bottom edges are exclusive.
     */
    boolean drawn(int[] screen, Rect rect, int rgb) {
        for (int y = rect.y; y < rect.y + rect.height; y++) {
            for (int x = rect.x; x < rect.x + rect.width; x++) {
                if (pixel(screen, x, y) == rgb) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void paintableSlotTilesItsPiecesAndTheSingleItemWins() {
        PaintableSlot slot = new PaintableSlot(7);
        slot.setBounds(new Rect(10, 10, 40, 10));
        slot.plainItems = new ViewProvider[] {piece(RED, 4), piece(GREEN, 8), piece(BLUE, 4)};
        int[] screen = draw(slot);
        // Pieces tile from x 10 across the 40-pixel width: red 10 to 13, green 14 to 45 filling
        // what the 4-pixel ends leave, blue 46 to 49.
        assertEquals(RED, pixel(screen, 13, 12));
        assertEquals(GREEN, pixel(screen, 14, 12));
        assertEquals(GREEN, pixel(screen, 45, 12));
        assertEquals(BLUE, pixel(screen, 46, 12));
        // Once plainItem is set it paints instead of the pieces.
        slot.plainItem = piece(YELLOW, 40);
        assertEquals(YELLOW, pixel(draw(slot), 13, 12));
        // A hidden slot paints nothing, so the white shows through.
        slot.setVisible(false);
        assertEquals(0xFFFFFF, pixel(draw(slot), 13, 12));
    }

    @Test
    public void slotLabelTakesTheActiveColourWhileActiveAndTheInactiveOneOtherwise() {
        PaintableSlot slot = new PaintableSlot(7);
        slot.setBounds(new Rect(10, 10, 100, 20));
        slot.plainItem = piece(0xFFFFFF, 100);
        slot.frame = new Point("WWWW");
        slot.setOffset(60, 20);
        // Red is expected while enabled and blue once disabled.
        slot.setColours(new FadeEffect(RED), new FadeEffect(BLUE));
        Rect label = new Rect(10, 10, 60, 20);
        assertTrue(drawn(draw(slot), label, RED));
        slot.setEnabled(false);
        int[] screen = draw(slot);
        assertTrue(drawn(screen, label, BLUE));
        // Blue must stay within the label, none from x 70 rightwards.
        assertFalse(drawn(screen, new Rect(70, 10, 40, 20), BLUE));
    }

    @Test
    public void sliderSlotFillsItsOwnArraysAndIsAsLongAsItsLabel() {
        SliderSlot slider = new SliderSlot(3);
        slider.setBounds(new Rect(0, 40, 176, 30));
        // With false flags the plain arrays are filled and with true the focus ones: leftItems
        // gets the views for 51 to 53 and rightFocusItems those for 48 to 50, while the centre
        // array stays null.
        slider.setItems(51, 52, 53, false, false);
        slider.setItems(48, 49, 50, true, true);
        assertSame(ThemeRegistry.getInstance().getView(52), slider.leftItems[1]);
        assertSame(ThemeRegistry.getInstance().getView(50), slider.rightFocusItems[2]);
        assertNull(slider.centerItems[0]);
        // With no font set the width is 52 between two 6-pixel edges.
        assertEquals(6 + 52 + 6, slider.getBounds().width);
        Font font = Font.getDefaultFont();
        slider.setFont(new ViewFactory(font));
        slider.frame = new Point("Collect");
        // The label width is rounded up to a multiple of 4, e.g. 25 becomes 28, then padded by 6
        // on each side.
        int width = (font.stringWidth("Collect") + 3) / 4 * 4;
        assertEquals(6 + width + 6, slider.getBounds().width);

        slider.leftItems = new ViewProvider[] {piece(RED, 4), piece(GREEN, 8), piece(BLUE, 4)};
        // With the font cleared the tiled row ends at x 63: green through 59, blue 60 to 63, white
        // at 64.
        slider.setFont(null);
        int[] screen = draw(slider);
        assertEquals(GREEN, pixel(screen, 59, 42));
        assertEquals(BLUE, pixel(screen, 60, 42));
        assertEquals(0xFFFFFF, pixel(screen, 64, 42));
    }

    @Test
    public void slotKeysAndPointerProtocol() {
        PaintableSlot slot = new PaintableSlot(7);
        slot.setBounds(new Rect(10, 10, 40, 10));
        // FIRE returns the slot's id, 7; other keys return 0.
        assertEquals(7, slot.onKey(InputEvent.FIRE));
        assertEquals(0, slot.onKey(InputEvent.UP));
        // A press inside sets toggled and returns 15014; a release outside clears it with the same
        // value, and later events outside return 0.
        assertEquals(15014, slot.onPointer(InputEvent.POINTER_PRESS, 12, 12));
        assertTrue(slot.toggled);
        assertEquals(15014, slot.onPointer(InputEvent.POINTER_RELEASE, 100, 100));
        assertFalse(slot.toggled);
        assertEquals(0, slot.onPointer(InputEvent.POINTER_RELEASE, 100, 100));
        assertEquals(0, slot.onPointer(InputEvent.POINTER_PRESS, 100, 100));
        // A release inside returns the id even though the last press landed outside.
        assertEquals(7, slot.onPointer(InputEvent.POINTER_RELEASE, 12, 12));
        // Once disabled, the slot returns 0 for keys and pointer alike.
        slot.setEnabled(false);
        assertEquals(0, slot.onKey(InputEvent.FIRE));
        assertEquals(0, slot.onPointer(InputEvent.POINTER_RELEASE, 12, 12));
    }
}
