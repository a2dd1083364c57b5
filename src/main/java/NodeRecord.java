/**
 * Record without members.
 */
public class NodeRecord {
}
