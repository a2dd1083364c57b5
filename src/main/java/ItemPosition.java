/**
 * Piece of a slot triple; index 0, 1 and 2 are the left, center and right piece.
 */
public class ItemPosition
{
    public static final ItemPosition LEFT = new ItemPosition(0);
    public static final ItemPosition CENTER = new ItemPosition(1);
    public static final ItemPosition RIGHT = new ItemPosition(2);

    public int index = 0;
    
    ItemPosition(int index)
    {
        this.index = index;
    }
}
