/**
 * A Layer holding an owning Config and an enabled flag, both given at construction.
 */
class ModalState extends Layer {
	public boolean enabled;
	private final Config owner;

	ModalState(Config config, boolean state) {
		super();
		owner = config;
		enabled = state;
	}		
}
