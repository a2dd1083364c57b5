/**
 * A card's name and the theme view that shows it.
 */
public class CardInfo {
    public final String name;
    final int viewId;

    CardInfo(String name, int viewId) {
        this.name = name;
        this.viewId = viewId;
    }

    public CardImage getImage() {
        return ThemeRegistry.getInstance().getView(viewId);
    }
}
