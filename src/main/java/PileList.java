import java.util.Vector;

/**
 * A list of cards, such as the piles.
 */
public class PileList {
    Vector entries = new Vector();

    public int size() {
        return entries.size();
    }

    public PileEntry get(int index) {
        return (PileEntry) entries.elementAt(index);
    }

    public void removeAt(int index) {
        entries.removeElementAt(index);
    }

    /**
     * Repaints the App's display to show the change.
     */
    public void notifyChanged() {
        App.getInstance().frame.repaint();
    }
}
