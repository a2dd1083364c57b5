/**
 * Computes screen rectangles for layout zones and numeric status codes, writing each into a holder
 * the caller passes in and returning whether the input was recognised. Both methods query
 * SystemQuery for a ModeHolder on every call, and its state value changes the outcome. In modes 3
 * and 4 the main area gives up a 25-pixel side band instead of the footer, and the status for
 * modes 1 and 2 depends on it. computeLayout also queries the screen size. The bottom strips for
 * zones 5 and 6, and the empty zone 22, do not depend on the mode.
 */
public class LayoutCalc {



    /**
     * Fills boundsOut.rect for zone and returns true only when zone is 12, 5, 6 or 22. A null
     * boundsOut returns false and writes nothing. Any other zone also returns false, though a
     * missing rect is still created.
     */
    public static boolean computeLayout(int zone, BoundsHolder boundsOut) {
        boolean ret0 = false;

        if (boundsOut != null) {
            // The screen size and the mode are re-queried on every call. bh.rect and mh.state are
            // dereferenced without checks, so both queries must fill them.
            BoundsHolder bh = new BoundsHolder();
            SystemQuery.getInstance().query(bh);
            int screenW = bh.rect.getWidth();
            int screenH = bh.rect.getHeight();

            int headerH = 32;
            int footerH = 25;

            // margins and paddings
            int baseMargin = 2;

            int startX = 0;
            int startY = 0;
            int usableH = screenH;
            int usableW = screenW;

            ModeHolder mh = new ModeHolder();
            SystemQuery.getInstance().query(mh);
            // Worked example for a 240x320 screen, before the inset. Mode 3 gives startX 25,
            // startY 32, usableW 215, usableH 288. Mode 4 gives startX 0 with the same sizes. Any
            // other mode gives startX 0, startY 32, usableW 240, usableH 263.
            switch (mh.state.value) {
                case 3: {
                    usableH -= headerH;
                    startY += headerH;
                    usableW -= footerH; // left margin
                    startX += footerH;
                    break;
                }
                // startX is not moved here, so the 25-pixel band sits beyond the right edge of the
                // area.
                case 4: {
                    usableH -= headerH;
                    startY += headerH;
                    usableW -= footerH; // right margin
                    break;
                }
                // Only this branch takes the footer off the height; modes 3 and 4 keep the full
                // height below the header.
                default: {
                    usableH -= (headerH + footerH);
                    startY += headerH;
                    break;
                }
            }

            // apply uniform margin
            startX += baseMargin;
            // After the 2-pixel inset on every side, mode 3 on a 240x320 screen yields x=27, y=34,
            // width 211, height 284.
            startY += baseMargin;
            usableW -= (baseMargin * 2);
            usableH -= (baseMargin * 2);

            // Creating the rect here lets every zone case below write its fields directly.
            if (boundsOut.rect == null) {
                boundsOut.rect = new Rect();
            }

            switch (zone) {
                case 12: {
                    // A rect saved in the frame takes precedence over the computed area. It
                    // is copied field by field, so later writes to boundsOut.rect leave it
                    // unchanged.
                    Rect cached = App.getInstance().frame.getSavedBounds();
                    // Without a saved rect the computed area is used, already adjusted for the
                    // mode and the inset.
                    if (cached == null) {
                        boundsOut.rect.x = startX;
                        boundsOut.rect.y = startY;
                        boundsOut.rect.width = usableW;
                        boundsOut.rect.height = usableH;
                        ret0 = true;
                        break;
                    }
                    boundsOut.rect.x = cached.x;
                    boundsOut.rect.y = cached.y;
                    boundsOut.rect.width = cached.width;
                    boundsOut.rect.height = cached.height;
                    ret0 = true;
                    break;
                }
                // Right bottom strip, tied to the screen edges and unaffected by the mode. On a
                // 240x320 screen it gives x=125, y=295, width 110, height 15.
                case 5: {
                    boundsOut.rect.x = screenW / 2 + 5;
                    boundsOut.rect.y = screenH - 25;
                    boundsOut.rect.width = bh.rect.getWidth() / 2 - 10;
                    boundsOut.rect.height = 15;
                    ret0 = true;
                    break;
                }
                // Left bottom strip: on a 240x320 screen it gives x=5, y=295, width 115, height
                // 15. That leaves a 10-pixel gap before zone 5's strip, which starts at x=125.
                case 6: {
                    boundsOut.rect.x = 5;
                    boundsOut.rect.y = screenH - 25;
                    boundsOut.rect.width = bh.rect.getWidth() / 2 - 5;
                    boundsOut.rect.height = 15;
                    ret0 = true;
                    break;
                }
                // Zone 22 counts as handled but gets an empty rect at the origin.
                case 22: {
                    boundsOut.rect.x = 0;
                    boundsOut.rect.y = 0;
                    boundsOut.rect.width = 0;
                    boundsOut.rect.height = 0;
                    ret0 = true;
                    break;
                }
                default: {
                    ret0 = false;
                    break;
                }
            }
        }

        return ret0;
    }

    /**
     * Returns false without querying anything when statusOut is null. Otherwise the system mode is
     * queried first, because inputs 1 and 2 depend on it. For example, input 1 gives 6 in system
     * mode 3, 12 in mode 4 and 2 in any other mode.
     */
    public static boolean resolveStatus(int mode, IntHolder statusOut) {
        boolean ok = false;

        if (statusOut != null) {
            ModeHolder mh = new ModeHolder();
            SystemQuery.getInstance().query(mh);
            switch (mode) {
                case 1: {
                    switch (mh.state.value) {
                        case 3:
                            statusOut.value = 6;
                            break;
                        case 4:
                            statusOut.value = 12;
                            break;
                        default:
                            statusOut.value = 2;
                            break;
                    }
                    ok = true;
                    break;
                }
                // Input 2 gives 10 in either side-band mode, 3 or 4, and 2 otherwise.
                case 2: {
                    switch (mh.state.value) {
                        case 3:
                        case 4:
                            statusOut.value = 10;
                            break;
                        default:
                            statusOut.value = 2;
                            break;
                    }
                    ok = true;
                    break;
                }
                // Several inputs share one status here and in the cases below; for example 8, 24,
                // 28 and 34 all give 1.
                case 8:
                case 24:
                case 28:
                case 34: {
                    statusOut.value = 1;
                    ok = true;
                    break;
                }
                case 9:
                case 13:
                case 14:
                case 15: {
                    statusOut.value = 4;
                    ok = true;
                    break;
                }
                case 10:
                case 21: {
                    statusOut.value = 2;
                    ok = true;
                    break;
                }
                case 16:
                case 17:
                case 18: {
                    statusOut.value = 0;
                    ok = true;
                    break;
                }
                case 19: {
                    statusOut.value = -2;
                    ok = true;
                    break;
                }
                case 20: {
                    statusOut.value = 5;
                    ok = true;
                    break;
                }
                case 23: {
                    statusOut.value = 15;
                    ok = true;
                    break;
                }
                case 25: {
                    statusOut.value = 18;
                    ok = true;
                    break;
                }
                case 26: {
                    statusOut.value = 3;
                    ok = true;
                    break;
                }
                case 27: {
                    statusOut.value = 6;
                    ok = true;
                    break;
                }
                case 29:
                case 30:
                case 35:
                case 36:
                case 37: {
                    statusOut.value = 10;
                    ok = true;
                    break;
                }
                case 31:
                case 32:
                case 33: {
                    statusOut.value = 100;
                    ok = true;
                    break;
                }
                case 38:
                    statusOut.value = 20;
                    ok = true;
                    break;
                case 39:
                    statusOut.value = 0;
                    ok = true;
                    break;
                // Input 41 writes 10 into statusOut but still returns false, so statusOut.value
                // changes even though the call reports failure.
                case 41: {
                    statusOut.value = 10;
                    ok = false;
                    break;
                }
                // Unlisted inputs return false and leave statusOut.value untouched, although the
                // mode query has already run.
                default: {
                    ok = false;
                    break;
                }
            }
        }

        return ok;
    }

}
