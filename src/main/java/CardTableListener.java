/**
 * Hears a CardTable's events, such as 15016 when the hover timer fires.
 */
public interface CardTableListener {
    void onTableEvent(CardTable table, int command);
}
