/**
 * A size asset in pixels.
 */
public class Size {
    public int value = 0;

    Size(int value) {
        this.value = value;
    }
}
