/**
 * Record without members.
 */
public class Item {
}
