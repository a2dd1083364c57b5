/**
 * Mutable holder that lets a callee hand back a Rect; it starts null.
 */
public class BoundsHolder {
    public Rect rect = null;
}
