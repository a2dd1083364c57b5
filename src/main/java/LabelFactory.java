/**
 * Makes the texts that show cards.
 */
public class LabelFactory {
    public static Point createLabel(CardInfo info) {
        return new Point(info.name);
    }
}
