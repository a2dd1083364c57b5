/**
 * Record without members.
 */
public class ItemStore {
}
