/**
 * Mutable holder for the screen mode, read through state.value.
 */
public class ModeHolder {
    public Phase state = Phase.IDLE;
}
