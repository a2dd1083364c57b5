/*
 * Drives the board screen the way a user would, through AppTestBase's key, soft-key and tap
 * helpers, starting each test from the home screen with freshly reloaded game data. The tests
 * expect six piles, ordered Ace of Spades, King of Hearts, Queen of Clubs, Jack of Diamonds and so
 * on, and a hand that is full at three cards. They check the screen's fields as well as GameState,
 * so they cover both the screen and the game data.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BoardTest extends AppTestBase {

    /**
     * FIRE on the home screen should open a BoardScreen; current's cast fails the test at once if
     * another screen shows.
     */
    BoardScreen piles() {
        key(FIRE);
        return current(BoardScreen.class);
    }

    String dialog() {
        return app.current.dialogText == null ? null : app.current.dialogText.toString();
    }

    /**
     * Hand names oldest first, each ending in ';', so an empty hand gives "".
     */
    String handNames() {
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < GameState.getHand().size(); i++) {
            names.append(GameState.getInfo(GameState.getHand().get(i).card).name).append(';');
        }
        return names.toString();
    }

    @Test
    public void pilesListTheCardsAndTheHoverTimerMarksTheRowAKeyLeaves() throws Exception {
        BoardScreen board = piles();
        CardTable table = board.cardTable;
        assertEquals(6, table.images.size());
        assertEquals("Ace of Spades", table.labels.elementAt(0).toString());
        assertEquals(155, table.scrollBar.x);
        // DOWN, DOWN, then UP moves from row 0 to row 2 and back to row 1.
        key(DOWN);
        key(DOWN);
        key(UP);
        assertEquals(1, board.getSelectedIndex());
        // Waits up to 40 polls of 50 ms, about two seconds, for the hover timer to mark the row.
        for (int i = 0; i < 40 && !table.hover; i++) {
            Thread.sleep(50);
        }
        assertTrue(table.hover);
        key(DOWN);
        assertFalse(table.hover);
        assertFalse(board.indicatorEnabled);
    }

    @Test
    public void menuKeyShowsTheActionBarAndBackResumesThenGoesHome() {
        BoardScreen board = piles();
        softKey(true);
        assertTrue(board.suspended);
        assertTrue(board.actionBar.isActive());
        assertFalse(board.infoPanel.isVisible());
        // While the action bar is up, DOWN must not move the selection.
        key(DOWN);
        assertEquals(0, board.getSelectedIndex());
        assertEquals(board.viewBounds.height - 40, board.getContentBounds().height);
        softKey(false);
        assertFalse(board.suspended);
        assertTrue(board.infoPanel.isActive());
        // The first back resumes the board; this second one leaves for GameScreen.
        softKey(false);
        assertEquals(GameScreen.class, app.current.getClass());
    }

    @Test
    public void collectWithRoomMovesThePileIntoTheHand() {
        BoardScreen board = piles();
        key(DOWN);
        softKey(true);
        key(FIRE);
        assertEquals("King of Hearts;", handNames());
        assertEquals(5, GameState.getPiles().size());
        assertEquals(5, board.cardTable.images.size());
        assertFalse(board.suspended);
    }

    @Test
    public void collectWithAFullHandAsksThenReplacesTheOldestBehindANotice() {
        BoardScreen board = piles();
        // The first three collects take Ace, King and Queen; the fourth, on Jack with a full hand,
        // asks instead.
        for (int i = 0; i < 4; i++) {
            softKey(true);
            key(FIRE);
        }
        assertEquals("Ace of Spades;King of Hearts;Queen of Clubs;", handNames());
        assertEquals("Hand full. Replace oldest card?", dialog());
        softKey(false);
        assertNull(dialog());
        assertTrue(board.infoPanel.isActive());
        // Collecting again and accepting runs HandList.discard: Ace leaves from index 0 and Jack
        // joins at the end.
        softKey(true);
        key(FIRE);
        softKey(true);
        assertEquals("King of Hearts;Queen of Clubs;Jack of Diamonds;", handNames());
        assertEquals("Oldest card replaced", dialog());
        assertFalse(board.actionBar.isVisible());
        // The first key after the notice only dismisses it; the next DOWN moves the selection.
        key(DOWN);
        assertNull(dialog());
        assertEquals(0, board.getSelectedIndex());
        key(DOWN);
        assertEquals(1, board.getSelectedIndex());
    }

    @Test
    public void collectOfAHeldCardSkipsTheDialogEvenWhenTheHandIsFull() {
        BoardScreen board = piles();
        HandList hand = GameState.getHand();
        // Adds piles 4, 2 and 0 in that order, so the hand is full and already holds row 0's card.
        for (int i = 2; i >= 0; i--) {
            hand.add(GameState.getPiles().get(i * 2).card);
        }
        softKey(true);
        key(FIRE);
        assertNull(dialog());
        assertEquals(3, hand.size());
        assertEquals("King of Hearts", board.cardTable.labels.elementAt(0).toString());
    }

    @Test
    public void fireOnARowAsksToPlayItAndAcceptRemovesIt() {
        BoardScreen board = piles();
        key(DOWN);
        key(FIRE);
        assertEquals("Play King of Hearts?", dialog());
        // UP while the dialog is open leaves the selection on row 1.
        key(UP);
        assertEquals(1, board.getSelectedIndex());
        // The left soft key accepts, so piles drop from 6 to 5 and Queen moves up to index 1.
        softKey(true);
        assertNull(dialog());
        assertEquals(5, GameState.getPiles().size());
        assertEquals("Queen of Clubs", GameState.getInfo(GameState.getPiles().get(1).card).name);
    }

    @Test
    public void aTapOnARowSelectsAndPlaysItAndBackCancels() {
        BoardScreen board = piles();
        Rect row = board.cardTable.rowRect(2);
        // The point lies 30 pixels right of and 5 pixels below the row's origin, well inside row
        // 2.
        tap(row.x + 30, row.y + 5);
        assertEquals(2, board.getSelectedIndex());
        assertEquals("Play Queen of Clubs?", dialog());
        // The last key panel is taken as back; the tap lands one pixel inside its corner.
        Rect back = ((Config) board.keyPanels.lastElement()).bounds;
        tap(back.x + 1, back.y + 1);
        assertNull(dialog());
        assertEquals(6, GameState.getPiles().size());
        assertFalse(board.handlePointer(InputEvent.POINTER_PRESS, 175, row.y));
    }

    @Test
    public void handScreenAnnouncesAndRemovesItsCardsThenShowsTheHud() {
        // Puts Jack of Diamonds, pile index 3, in the hand before the board opens.
        GameState.getHand().add(GameState.getPiles().get(3).card);
        piles();
        // Menu, then DOWN to the second action, then FIRE opens the hand screen.
        softKey(true);
        key(DOWN);
        key(FIRE);
        ExtendedBoardScreen hand = current(ExtendedBoardScreen.class);
        assertEquals("Jack of Diamonds", hand.cardTable.labels.elementAt(0).toString());
        softKey(true);
        key(FIRE);
        assertEquals("Play Jack of Diamonds?", dialog());
        softKey(true);
        assertEquals(0, GameState.getHand().size());
        assertNull(hand.cardTable);
        assertEquals(66, hand.config.offset);
        softKey(false);
        assertEquals(BoardScreen.class, app.current.getClass());
    }

    @Test
    public void removingTheLastPileShowsTheHud() {
        // Leaves one pile, so playing it empties the board.
        while (GameState.getPiles().size() > 1) {
            GameState.getPiles().removeAt(0);
        }
        BoardScreen board = piles();
        key(FIRE);
        softKey(true);
        assertNull(board.cardTable);
        assertNull(board.actionBar);
        assertEquals(0, board.config.bounds.y);
        assertEquals(65, board.config.offset);
        assertEquals(-1, board.getSelectedIndex());
    }

    @Test
    public void toggleModesPlayACardInAndOutOfTheHand() {
        // The next test's launch reloads GameState, which resets this mode.
        GameState.mode = ViewState.TOGGLE_MULTI;
        BoardScreen board = piles();
        assertNull(board.actionBar);
        assertEquals(2, board.keyPanels.size());
        assertSame(InputEvent.ALT_MENU, board.keyRoles.lastElement());
        key(FIRE);
        assertEquals("Ace of Spades;", handNames());
        key(FIRE);
        assertEquals("", handNames());
        // Fills the hand with piles 1 to 3; FIRE on Ace with a full hand leaves three cards.
        for (int i = 1; i <= 3; i++) {
            GameState.getHand().add(GameState.getPiles().get(i).card);
        }
        key(FIRE);
        assertEquals(3, GameState.getHand().size());
        // The left soft key sends -6, the code shared by MENU and ALT_MENU.
        softKey(true);
        assertTrue(board.suspended);
    }

    @Test
    public void debugModeListsOnlyTheFirstPileBesideTheHudAndKeepsBothMenus() {
        // Both settings are reset by the next launch.
        GameScreenBase.debugMode = true;
        GameState.mode = ViewState.TOGGLE;
        BoardScreen board = piles();
        assertEquals(1, board.cardTable.images.size());
        assertNotNull(board.config);
        assertNotNull(board.actionBar);
        assertEquals(3, board.keyPanels.size());
        key(FIRE);
        assertEquals("Play Ace of Spades?", dialog());
    }
}
