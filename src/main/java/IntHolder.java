/**
 * Mutable holder that lets a callee hand back an int.
 */
public class IntHolder {
    public int value = 0;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
