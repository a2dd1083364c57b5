/**
 * A rectangle in screen pixels.
 */
public class Rect {
    public int x = 0;
    public int y = 0;
    public int width = 0;
    public int height = 0;

    public Rect() {
    }

    /**
     * Copies the four int fields, so later changes to either rect leave the other alone.
     */
    public Rect(Rect other) {
        this(other.x, other.y, other.width, other.height);
    }

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The origin comes from position and the size from the View's width and height.
     */
    public Rect(Position position, View size) {
        this(position.x, position.y, size.width, size.height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(View size) {
        width = size.width;
        height = size.height;
    }

    /**
     * Moves the origin by the given amounts; the size stays.
     */
    public void setOffset(View offset) {
        // The View's width and height serve as the x and y shift; for example, (10, 20) moved by
        // View(5, -3) becomes (15, 17).
        x += offset.width;
        y += offset.height;
    }

    public boolean contains(Position p) {
        // Half-open on the right and bottom: for x 10 and width 5, x 10 to 14 are inside and 15 is
        // not, and a zero width holds no point.
        return p.x >= x && p.y >= y && p.x < x + width && p.y < y + height;
    }
}
