/**
 * Turns a widget id into screen bounds and a UI flag into a numeric status, writing each into a
 * holder the caller passes in and returning whether the input was recognised. computeButtonLayout
 * queries SystemQuery for the screen size on every call. It reserves a 32-pixel header and a
 * 25-pixel footer, insets the main area by 2 pixels and places two 15-pixel strips side by side
 * near the bottom. resolveButtonStatus is a fixed lookup table that reads no shared state.
 */
public class ButtonLayout {



    /**
     * Returns false and writes nothing when outHolder is null. Otherwise a missing rect is created
     * before the id is checked, so an unknown id still leaves outHolder.rect non-null while
     * returning false.
     */
    public static boolean computeButtonLayout(int widgetId, BoundsHolder outHolder) {
        boolean ret_value = false;
        if (outHolder != null) {

            // A fresh holder is filled by SystemQuery on each call, so the result follows the
            // current screen size. screenHolder.rect is read without a null check, so the query
            // must set it.
            BoundsHolder screenHolder = new BoundsHolder();
            SystemQuery.getInstance().query(screenHolder);
            int screenWidth = screenHolder.rect.getWidth();
            int screenHeight = screenHolder.rect.getHeight();
            int headerHeight = 32;
            int footerHeight = 25;

            int marginLeft = 0;

            int computedTop = 0 + headerHeight;

            // For a 240x320 screen, contentHeight = 320 - (32 + 25) = 263, so the main area below
            // comes out as x=2, y=34, width 236, height 259.
            int contentHeight = screenHeight - (headerHeight + footerHeight);

            // margins
            int pad = 2;

            int x_widget = marginLeft + pad;
            int y_widget = computedTop + pad;
            int widget_width = screenWidth - 2*pad;
            int widget_height = contentHeight - 2*pad;


            if (outHolder.rect == null) {
                outHolder.rect = new Rect();
            }
            switch (widgetId) {
                // Id 22 counts as handled but gets an empty rect at the origin.
                case 22: {
                    outHolder.rect.x = 0;
                    outHolder.rect.y = 0;
                    outHolder.rect.width = 0;
                    outHolder.rect.height = 0;
                    ret_value = true;
                    break;
                }
                // Left bottom strip: on a 240x320 screen this gives x=5, y=295, width 115, height
                // 15. It ends at x=120, leaving a 10-pixel gap before the strip for id 5.
                case 6: {
                    outHolder.rect.x = 5;
                    outHolder.rect.y = screenHolder.rect.getHeight() - 25;
                    outHolder.rect.width = screenHolder.rect.getWidth() / 2 - 5;
                    outHolder.rect.height = 15;
                    ret_value = true;
                    break;
                }
                // Right bottom strip: on the same 240x320 screen this gives x=125, y=295, width
                // 110, so it ends 5 pixels short of the right edge.
                case 5: {
                    outHolder.rect.x = screenHolder.rect.getWidth() / 2 + 5;
                    outHolder.rect.y = screenHolder.rect.getHeight() - 25;
                    outHolder.rect.width = screenHolder.rect.getWidth() / 2 - 10;
                    outHolder.rect.height = 15;
                    ret_value = true;
                    break;
                }
                case 12: {
                    // A rect saved in the frame takes precedence over the computed area.
                    Rect cand = App.getInstance().frame.getSavedBounds();
                    // With no saved rect the computed main area is used, inset 2 pixels inside the
                    // band between header and footer.
                    if (cand == null) {
                        outHolder.rect.x = x_widget;
                        outHolder.rect.y = y_widget;
                        outHolder.rect.width = widget_width;
                        outHolder.rect.height = widget_height;
                        ret_value = true;
                        break;
                    } else {
                        outHolder.rect.x = cand.x;
                        outHolder.rect.y = cand.y;
                        outHolder.rect.width = cand.width;
                        outHolder.rect.height = cand.height;
                        ret_value = true;
                    }
                    break;
                }
                // Unknown ids return false but keep the rect created above, with its fields left
                // as they were.
                default: {
                    ret_value = false;
                    break;
                }
            }
        }
        return ret_value;
    }



    /**
     * Maps a flag to a status through a fixed table, where several flags can share one status; for
     * example 8, 24, 28 and 34 all give 1. A null out returns false. Unlisted flags return false
     * and leave out.value unchanged.
     */
    public static boolean resolveButtonStatus(int uiFlag, IntHolder out) {
        if (out == null) {
            return false;
        }

        switch (uiFlag) {
            case 1:
            case 27: {
                out.value = 6;
                return true;
            }
            case 2:
            case 20: {
                out.value = 5;
                return true;
            }
            case 8:
            case 24:
            case 28:
            case 34: {
                out.value = 1;
                return true;
            }
            case 9:
            case 13:
            case 14:
            case 15: {
                out.value = 4;
                return true;
            }
            case 10:
            case 21: {
                out.value = 2;
                return true;
            }
            case 16:
            case 18: {
                out.value = 0;
                return true;
            }
            case 17:
            case 26: {
                out.value = 3;
                return true;
            }
            // Flag 19 is the only entry that yields a negative status.
            case 19: {
                out.value = -2;
                return true;
            }
            case 23: {
                out.value = 7;
                return true;
            }
            case 25: {
                out.value = 18;
                return true;
            }
            case 29:
            case 30:
            case 35:
            case 36: {
                out.value = 10;
                return true;
            }
            case 31:
            case 32:
            case 33: {
                out.value = 100;
                return true;
            }
            case 38:
                out.value = 20;
                return true;
            case 39:
                out.value = 0;
                return true;
            // Flag 41 writes 10 into out yet returns false. A caller that checks only the return
            // value treats it as unrecognised, even though out.value has changed.
            case 41: {
                out.value = 10;
                return false;
            }
            default: {
                return false;
            }
        }

    }
}
