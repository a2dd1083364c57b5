/**
 * Mutable holder that lets a callee hand back a ViewProvider; it starts null.
 */
public class ItemHolder2{
  public ViewProvider item = null;
}
