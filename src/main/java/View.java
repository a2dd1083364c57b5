/**
 * A width and height in pixels.
 */
public class View {
    public int width = 0;
    public int height = 0;

    public View() {
    }

    public View(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Copies both ints, so changing the new view leaves the other unchanged.
     */
    public View(View other) {
        this(other.width, other.height);
    }

    public int getHeight() {
        return height;
    }
}
