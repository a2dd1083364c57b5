/**
 * Implemented by objects that hand out a View through getDrawable.
 */
public interface ViewProvider {

	View getDrawable();
	
}
