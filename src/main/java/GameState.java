import java.util.Hashtable;
import java.util.Vector;

/**
 * The game's data, from the resource /game.txt, whose lines read "capacity N" (the hand's),
 * "mode N" (0 normal, 1 toggle, 2 toggle multi), "asset ID PIXELS" and, one a card,
 * "card VIEW_ID NAME". At start each card lies in a pile of its own and the hand is empty.
 */
public class GameState {
    static PileList piles;
    static HandList hand;
    static ViewState mode;
    static Hashtable infos;
    static Hashtable assets;
    static CardRef selectedCard = null;

    static {
        load();
    }

    static void load() {
        piles = new PileList();
        hand = new HandList(0);
        mode = ViewState.NORMAL;
        infos = new Hashtable();
        assets = new Hashtable();
        Vector lines = ThemeRegistry.readLines("/game.txt");
        for (int i = 0; i < lines.size(); i++) {
            String[] f = ThemeRegistry.fields((String) lines.elementAt(i), 3);
            int n = Integer.parseInt(f[1]);
            if (f[0].equals("capacity")) {
                hand = new HandList(n);
            }
            else if (f[0].equals("mode")) {
                mode = n == 1 ? ViewState.TOGGLE : n == 2 ? ViewState.TOGGLE_MULTI : ViewState.NORMAL;
            }
            else if (f[0].equals("asset")) {
                assets.put(new Integer(n), new Size(Integer.parseInt(f[2])));
            }
            else if (f[0].equals("card")) {
                CardRef ref = new CardRef();
                infos.put(ref, new CardInfo(f[2], n));
                piles.entries.addElement(new PileEntry(ref));
            }
        }
    }

    public static PileList getPiles() {
        return piles;
    }

    public static HandList getHand() {
        return hand;
    }

    public static CardInfo getInfo(CardRef ref) {
        return (CardInfo) infos.get(ref);
    }

    public static ViewState getMode() {
        return mode;
    }

    public static Size getAsset(int id) {
        return (Size) assets.get(new Integer(id));
    }

    public static void setSelectedCard(CardRef ref) {
        selectedCard = ref;
    }

    public static CardRef getSelectedCard() {
        return selectedCard;
    }
}
