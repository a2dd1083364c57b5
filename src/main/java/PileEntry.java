/**
 * One entry of a PileList: the card it holds.
 */
public class PileEntry {
    public final CardRef card;

    PileEntry(CardRef card) {
        this.card = card;
    }
}
