/**
 * Static lookups that fill holders supplied by the caller. applyLayout places a rect for a layout
 * id from the screen bounds reported by SystemQuery, and applyState writes a number for a state
 * id. Both return false for a null holder or an unknown id, and true once a value is written, with
 * state 41 as the one exception.
 */
public class LayoutHelper3 {

    /**
     * Creates rect.rect when absent, then sets all four fields for ids 5, 6, 12 and 22. Any other
     * id returns false, after the empty Rect may already have been created.
     */
    public static boolean applyLayout(int id,BoundsHolder rect){
      if( rect == null )
        return false;

      final BoundsHolder bounds = new BoundsHolder();
      SystemQuery.getInstance().query(bounds);

      final int bw = bounds.rect.getWidth();
      final int bh = bounds.rect.getHeight();

      // рабочая область: отступ 40 сверху и 34 снизу
      final int x = 0;
      final int y = 0 + 40;
      final int w = bw;
      final int h = bh - 40 - 34;

      final int PX = 2;

      // With a 240 by 320 screen, the work area is y 40 and height 246, and the padded area is x
      // 2, y 42, width 236, height 242.
      final int x2 = x + PX;
      final int y2 = y + PX;
      final int w2 = w - PX * 2;
      final int h2 = h - PX * 2;

      if( rect.rect == null )
        rect.rect = new Rect();

      switch( id ){
      case 5:
        // нижняя полоса, правая половина
        rect.rect.x = bounds.rect.getWidth() / 2 + 5;
        // With a 240 by 320 screen this gives x 125, y 295, width 110, height 15.
        rect.rect.y = bounds.rect.getHeight() - 25;
        rect.rect.width = bounds.rect.getWidth() / 2 - 10;
        rect.rect.height = 15;
        break;

      case 6:
        // нижняя полоса, левая половина
        rect.rect.x = 5;
        // With width 240 this gives x 5 and width 115, ending at 120 and leaving a gap of 5 before
        // the x of 125 used by id 5.
        rect.rect.y = bounds.rect.getHeight() - 25;
        rect.rect.width = bounds.rect.getWidth() / 2 - 5;
        rect.rect.height = 15;
        break;

      case 12:
        // A rect saved in the frame is copied field by field, so later changes to it do not follow.
        final Rect rsegment = App.getInstance().frame.getSavedBounds();
        if( rsegment == null ){
          // центральный сегмент не задан — берём рабочую область с отступом
          rect.rect.x = x2;
          rect.rect.y = y2;
          rect.rect.width = w2;
          rect.rect.height = h2;
        }else{
          // если задан центральный сегмент, то берём из него
          rect.rect.x = rsegment.x;
          rect.rect.y = rsegment.y;
          rect.rect.width = rsegment.width;
          rect.rect.height = rsegment.height;
        }
        break;

      case 22:
        // Id 22 yields an empty rect at the origin but still returns true.
        rect.rect.x = 0;
        rect.rect.y = 0;
        rect.rect.width = 0;
        rect.rect.height = 0;
        break;

      default:
        return false;
      }
      
      return true;
    }

    /**
     * Maps a state to a value. For 41 the value is set to 10, but false is returned, as it is for
     * any unlisted state.
     */
    public static boolean applyState(int state, IntHolder rect){
      if( rect == null )
        return false;

      // Unlisted states leave rect.value as it was, and several states share the same value.
      switch( state ){
      case 1:
        rect.value = 10;
        break;
      case 2:
        rect.value = 2;
        break;
      case 8:
        rect.value = 1;
        break;
      case 9:
        rect.value = 4;
        break;
      case 10:
        rect.value = 2;
        break;
      case 13:
        rect.value = 4;
        break;
      case 14:
        rect.value = 4;
        break;
      case 15:
        rect.value = 4;
        break;
      case 16:
        rect.value = 0;
        break;
      case 17:
        rect.value = 0;
        break;
      case 18:
        rect.value = 0;
        break;
      case 19:
        rect.value = -2;
        break;
      case 20:
        rect.value = 5;
        break;
      case 21:
        rect.value = 2;
        break;
      case 23:
        rect.value = 15;
        break;
      case 24:
        rect.value = 1;
        break;
      case 25:
        rect.value = 18;
        break;
      case 26:
        rect.value = 4;
        break;
      case 27:
        rect.value = 8;
        break;
      case 28:
        rect.value = 4;
        break;
      case 29:
        rect.value = 10;
        break;
      case 30:
        rect.value = 10;
        break;
      case 31:
        rect.value = 100;
        break;
      case 32:
        rect.value = 100;
        break;
      case 33:
        rect.value = 100;
        break;
      case 34:
        rect.value = 1;
        break;
      case 35:
        rect.value = 10;
        break;
      case 36:
        rect.value = 10;
        break;
      case 38:
        rect.value = 20;
        break;
      case 39:
        rect.value = 0;
        break;
      case 41:
        rect.value = 10;
        return false;
      default:
        return false;
      }

        return true;
    }

}
