/**
 * Mutable holder for one ViewProvider, which stays null until a caller sets it.
 */
public class ViewProviderHolder{
  public ViewProvider item = null;
}
