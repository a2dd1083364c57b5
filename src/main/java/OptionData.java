/**
 * Record without members.
 */
public class OptionData {
}
