/**
 * Screen areas derived from the layout zones.
 */
public class ScreenMetrics {
    /**
     * The header: the screen's width, from the top down to the content zone 12.
     */
    public static Rect getHeaderBounds() {
        BoundsHolder screen = new BoundsHolder();
        SystemQuery.getInstance().query(screen);
        BoundsHolder zone = new BoundsHolder();
        SystemQuery.getInstance().query(12, zone);
        return new Rect(0, 0, screen.rect.width, zone.rect.y);
    }
}
