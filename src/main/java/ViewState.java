/**
 * Board mode from the game data: normal, or playing toggles the hand.
 */
public class ViewState
{
    public static final ViewState NORMAL = new ViewState(0);
    public static final ViewState TOGGLE = new ViewState(1);
    public static final ViewState TOGGLE_MULTI = new ViewState(2);

    public int value = 0;
    
    ViewState(int value)
    {
        this.value = value;
    }
}
