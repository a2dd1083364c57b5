/**
 * Where a drawing is placed in its rect.
 */
public class AnchorConstants
{
    /**
     * Callers such as ControlPanel.alignedPosition compare anchors with ==, so only these shared
     * instances match. A new AnchorConstants with an equal value would match none of them.
     */
    public static final AnchorConstants NONE = new AnchorConstants(0);
    public static final AnchorConstants LEFT = new AnchorConstants(1);
    public static final AnchorConstants RIGHT = new AnchorConstants(2);
    public static final AnchorConstants TOP = new AnchorConstants(3);
    public static final AnchorConstants TOP_LEFT = new AnchorConstants(4);
    public static final AnchorConstants CENTER = new AnchorConstants(5);
    public static final AnchorConstants FILL = new AnchorConstants(6);

    public int value = 0;
    
    AnchorConstants(int value)
    {
        this.value = value;
    }
}
