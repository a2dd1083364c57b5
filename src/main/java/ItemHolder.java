/**
 * A Layer carrying an Item and the ItemStore given at construction.
 */
class ItemHolder extends Layer {
    public Item item = null;
    private final ItemStore owner;

    ItemHolder(ItemStore owner0, Item item0) {
        owner = owner0;
        item = item0;
    }
}
