/**
 * The hand: a list of cards with a capacity, oldest first.
 */
public class HandList extends PileList {
    private final int capacity;

    HandList(int capacity) {
        this.capacity = capacity;
    }

    public int capacity() {
        return capacity;
    }

    /**
     * The index of the card, or -1 when the hand does not hold it.
     */
    public int indexOf(CardRef ref) {
        for (int i = 0; i < size(); i++) {
            if (get(i).card == ref) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(CardRef ref) {
        return indexOf(ref) >= 0;
    }

    public void add(CardRef ref) {
        entries.addElement(new PileEntry(ref));
    }

    /**
     * Unless the hand holds ref already, ref takes the place of the oldest card, which goes into
     * action.card.
     */
    public void discard(CardRef ref, DiscardAction action) {
        if (contains(ref)) {
            return;
        }
        action.card = get(0).card;
        removeAt(0);
        add(ref);
    }
}
