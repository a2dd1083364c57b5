/**
 * Control panel whose command handling does nothing.
 */
public class ValuePanel extends ControlPanel{

	public ValuePanel() {
		super();
	}

	// this panel ignores commands
	public void onCommand(int command) {
	}
		
}
