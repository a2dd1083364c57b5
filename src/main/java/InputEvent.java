/**
 * Input events. value is the key code; the soft-key roles share the code of their key, -6 for the
 * left and -7 for the right soft key, and a soft key matches a role by value. The pointer events
 * take codes no key has.
 */
public class InputEvent
{
    public static final InputEvent FIRE = new InputEvent(-5);
    public static final InputEvent UP = new InputEvent(-1);
    public static final InputEvent DOWN = new InputEvent(-2);
    public static final InputEvent LEFT = new InputEvent(-3);
    public static final InputEvent RIGHT = new InputEvent(-4);
    public static final InputEvent POINTER_PRESS = new InputEvent(-100);
    public static final InputEvent POINTER_RELEASE = new InputEvent(-101);
    public static final InputEvent MENU = new InputEvent(-6);
    public static final InputEvent ALT_MENU = new InputEvent(-6);
    public static final InputEvent CONFIRM = new InputEvent(-6);
    public static final InputEvent ACCEPT = new InputEvent(-6);
    public static final InputEvent KEY_MENU = new InputEvent(-6);
    public static final InputEvent BACK = new InputEvent(-7);
    public static final InputEvent DEFAULT = new InputEvent(-7);

    public int value = 0;
    
    InputEvent(int value)
    {
        this.value = value;
    }
}
