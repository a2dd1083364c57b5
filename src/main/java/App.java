/*
 * Runs the MIDlet around one full-screen canvas and one shared font factory. startApp creates both
 * and shows the home screen, and it holds lock, the same object the canvas holds while painting
 * and handling input. show swaps the current screen. onCommand turns the numeric codes that
 * screens post into screen changes or into calls on the current board screen.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the display, shows the home screen and carries out the screens' commands.
 */
public class App extends MIDlet {
    /** Held while a screen handles input, paints or ticks. */
    public static Object lock = new Object();
    /**
     * Set in startApp and null until then, so getInstance returns null before the MIDlet starts.
     */
    private static App instance = null;

    public GameContext frame = null;
    ViewFactory surface = null;
    GameScreenBase current = null;

    public static App getInstance() {
        return instance;
    }

    public void startApp() {
        synchronized (lock) {
            instance = this;
            // A later startApp call, such as one after a pause, keeps the existing canvas and
            // screen and only sets instance again.
            if (frame == null) {
                frame = new GameContext();
                surface = new ViewFactory(Font.getDefaultFont());
                Display.getDisplay(this).setCurrent(frame);
                show(new GameScreen());
            }
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Leaves the current screen and makes screen current.
     */
    void show(GameScreenBase screen) {
        // The first call, from startApp, has no screen to leave.
        if (current != null) {
            current.deactivate();
        }
        current = screen;
        // The screen gets the shared canvas and factory, and the canvas points at it, before
        // initialize runs, so the repaint that follows paints the new screen.
        screen.display = frame;
        screen.surface = surface;
        frame.screen = screen;
        screen.initialize();
        frame.repaint();
    }

    /**
     * Carries out a command that a screen posted.
     */
    public void onCommand(int code) {
        // board is null whenever the current screen is not a BoardScreen. Case 1 checks for that,
        // while the other board cases call board directly.
        BoardScreen board = current instanceof BoardScreen ? (BoardScreen) current : null;
        switch (code) {
            case 1:
                // Code 1 acts as back. The extended-board test comes before the plain board test,
                // so an extended board falls back to board 0 and a plain board falls back to the
                // home screen, unless tryResumeInput reports that it took the back itself. The
                // summary goes home, and any other screen opens the summary.
                if (current instanceof ExtendedBoardScreen) {
                    if (!board.tryResumeInput()) {
                        show(new BoardScreen(0));
                    }
                }
                else if (board != null) {
                    if (!board.tryResumeInput()) {
                        show(new GameScreen());
                    }
                }
                else if (current instanceof SummaryView) {
                    show(new GameScreen());
                }
                else {
                    show(new SummaryView());
                }
                break;
            case 2:
            case 43:
                board.pauseInput();
                break;
            case 15013:
                if (current instanceof GameScreen) {
                    show(new BoardScreen(0));
                }
                break;
            case 15002:
                board.requestCollect();
                break;
            case 15003: {
                // Adds the selected pile's card to the hand only if it is not already there, then
                // removes the top card in either case.
                CardRef ref = GameState.getPiles().get(board.getSelectedIndex()).card;
                if (!GameState.getHand().contains(ref)) {
                    GameState.getHand().add(ref);
                }
                board.removeTopCard();
                break;
            }
            case 15004:
                show(new ExtendedBoardScreen(0));
                break;
            case 15006:
            case 15015:
                board.announceCard();
                break;
            case 15031: {
                HandList hand = GameState.getHand();
                CardRef ref = GameState.getSelectedCard();
                // Toggles the selected card. A held card is removed. Otherwise the card is added
                // only while there is room: with capacity 3 and 3 held, nothing changes.
                // initialize then rebuilds the screen's soft keys.
                int held = hand.indexOf(ref);
                if (held >= 0) {
                    hand.removeAt(held);
                }
                else if (hand.size() < hand.capacity()) {
                    hand.add(ref);
                }
                current.initialize();
                break;
            }
            case 9:
                board.commitMove();
                break;
            case 10:
                board.removeTopCard();
                board.restoreControls();
                break;
            case 8:
                board.cancelSelection();
                break;
            // These codes come from ActionMenu and CardTable selection and hover changes and need
            // only a repaint. Codes not listed fall through the switch and are ignored.
            case 15014:
            case 15016:
                frame.repaint();
                break;
        }
    }
}
