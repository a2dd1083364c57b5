/**
 * Receives the card that left the hand on a discard.
 */
public class DiscardAction {
    public CardRef card = null;
}
