/**
 * Supplies an element to be drawn.
 */
public interface ViewProvider {

	ViewElement getDrawable();
	
}
