/**
 * Mutable holder for a NodeRecord result, which is null until a caller sets it.
 */
public class ResultHolder {

	public NodeRecord target = null;

}
