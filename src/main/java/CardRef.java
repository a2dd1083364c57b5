/**
 * Stands for one card; GameState.getInfo tells its name and image.
 */
public class CardRef {
}
