/**
 * A piece of text that callers build up by appending.
 */
public class Point {
    private final StringBuffer text = new StringBuffer();

    public Point() {
    }

    public Point(String text) {
        this.text.append(text);
    }

    public void append(Point other) {
        text.append(other.toString());
    }

    public void append(String s) {
        text.append(s);
    }

    public void reset() {
        text.setLength(0);
    }

    public String toString() {
        return text.toString();
    }
}
