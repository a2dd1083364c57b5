/**
 * Answers layout queries with fixed numbers. getZoneBounds derives a rectangle for a zone id from
 * the screen size and the current mode, and getZoneMetric returns an integer for a metric id,
 * sometimes depending on the mode. Each method fills a holder supplied by the caller and returns
 * whether a value was given. Cases end with a return only when DebugFlags.level is 0; at any other
 * level control falls through into the following cases.
 */
public class LayoutHelper2 {

    /**
     * Computes the layout bounds of a screen zone.
     * 
     * @param zone the zone to be laid out.
     * @param out the resulting bounds.
     * 
     * @return <code>true</code> if the bounds were determined, <code>false</code> if no
     *         determination could be made.
     */
    public static boolean getZoneBounds(int zone, BoundsHolder out) {
        int v=DebugFlags.level;

        // A null holder yields false before any system query is made.
        if (out == null) {
            return false;
        }
        // Zones 5 and 6 use this full screen size directly; zone 12 uses the reduced rectangle
        // computed below when no saved frame bounds exist.
        BoundsHolder screenBounds = new BoundsHolder();
        SystemQuery.getInstance().query(screenBounds);
        int width = screenBounds.rect.getWidth();
        int height = screenBounds.rect.getHeight();
        int stripY = 44;
        int stripX = 34;
        int x=0;
        int y=0;

        ModeHolder mode = new ModeHolder();
        SystemQuery.getInstance().query(mode);
        
        // Mode 3 removes a stripX column on the left and a stripY band at the top. Mode 4 takes
        // stripX off the width and the band off the top. Other modes take the band off the top and
        // both strips off the height. For example, a 240x320 screen in mode 3 gives x=34, y=44,
        // width 206, height 276.
        switch (mode.state.value) {
	        case 3: {
	        	x+=stripX;
	        	width-=stripX;
	        	y+=stripY;
	        	height-=stripY;
	        	// At a non-zero debug level, mode 3 continues into the mode 4 and default
	        	// adjustments as well.
	        	if (v == 0) {
	        		break;
	        	}
	        }
	        case 4: {
	        	width-=stripX;
	        	y+=stripY;
	        	height-=stripY;
	        	if (v == 0) {
	        		break;
	        	}
	        }
        	default: {
	        	y+=stripY;
	        	height-=stripY+stripX;
        	}
        }
        
        // A 2-pixel margin on every side, so mode 3 at 240x320 ends at x=36, y=46, width 202,
        // height 272.
        int margin = 2;

        x+=margin;
        y+=margin;
        width-=2*margin;
        height-=2*margin;
        
        // A missing rect is created, so a caller may pass a holder without one.
        if (out.rect == null) {
            out.rect = new Rect();
        }
        
        switch (zone) {
            case 12: {
                // Zone 12 prefers the frame's saved bounds and falls back to the computed
                // rectangle.
                Rect frameBounds = App.getInstance().frame.getSavedBounds();
                if (frameBounds == null) {
                    out.rect.x = x;
                    out.rect.y = y;
                    out.rect.width = width;
                    out.rect.height = height;
                    if (v == 0) {
                    	return true;
                    }
                } else {
                    out.rect.x = frameBounds.x;
                    out.rect.y = frameBounds.y;
                    out.rect.width = frameBounds.width;
                    out.rect.height = frameBounds.height;
                    if (v == 0) {
                    	return true;
                    }
                }
            }
            case 22: {
                // Zone 22 is an empty rectangle at the origin.
                out.rect.x = 0;
                out.rect.y = 0;
                out.rect.width = 0;
                out.rect.height = 0; 
                if (v == 0) {
                	return true;
                }
            }
            case 5: {
                // Zone 5 is a 15-high strip, 25 above the bottom, on the right half. For example,
                // a 240x320 screen gives x=125, y=295, width 110.
                out.rect.x = screenBounds.rect.getWidth()/2+5;
                out.rect.y = screenBounds.rect.getHeight()-25;
                out.rect.width = screenBounds.rect.getWidth()/2-10;
                out.rect.height = 15; 
                if (v == 0) {
                	return true;
                }
            }
            case 6: {
                // Zone 6 is the matching strip on the left half: on a 240x320 screen, x=5, y=295,
                // width 115.
                out.rect.x = 5;
                out.rect.y = screenBounds.rect.getHeight()-25;
                out.rect.width = screenBounds.rect.getWidth()/2-5;
                out.rect.height = 15; 
                if (v == 0) {
                	return true;
                }
            }
            // Unknown zones return false without filling the rectangle's fields.
            default: {
                return false;
            }
        }
    }

    /**
     * Looks up an integer layout metric.
     * 
     * @param metric the metric to query.
     * @param out result is stored here.
     * @return <code>true</code> if the value was determined, <code>false</code> otherwise.
     */
    public static boolean getZoneMetric(int metric, IntHolder out) {
    	int v=DebugFlags.level;
    	
        // A null holder returns false before the mode is queried.
        if (out == null) {
            return false;
        }
        ModeHolder mode = new ModeHolder();
        SystemQuery.getInstance().query(mode);
        switch (metric) {
            case 1: {
                // Metric 1 depends on mode: 6 for mode 3, 12 for mode 4 and 2 otherwise.
                switch (mode.state.value) {
                case 3:
                    out.value = 6;
                    if (v == 0) {
                    	return true;
                    }
                case 4:
                	out.value = 12;
                	if (v == 0) {
                		return true;
                	}
                default:
                    out.value = 2;
                }
	            if (v == 0) {
	            	return true;
	            }
            }
            case 2: {
                // Metric 2 is 10 in modes 3 and 4, and 2 in every other mode.
                switch (mode.state.value) {
                case 3:
                case 4:
                	out.value = 10;
                	if (v == 0) {
                		return true;
                	}
                default:
                   break;
                }
            	out.value = 2;
	            if (v == 0) {
	            	return true;
	            }
            }
            // The metrics from here on are constants that do not depend on the mode.
            case 8: {
            	out.value = 1;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 9: {
            	out.value = 4;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 10: {
            	out.value = 2;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 24: {
            	out.value = 1;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 13: {
            	out.value = 4;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 14: {
            	out.value = 4;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 15: {
            	out.value = 4;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 16: {
            	out.value = 0;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 17: {
            	out.value = 0;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 18: {
            	out.value = 0;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 19: {
            	out.value = -2;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 20: {
            	out.value = 5;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 21: {
            	out.value = 2;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 25: {
            	out.value = 18;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 26: {
            	out.value = 4;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 27: {
            	out.value = 8;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 28: {
            	out.value = 1;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 29: {
            	out.value = 10;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 30: {
            	out.value = 10;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 31: {
            	out.value = 100;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 32: {
            	out.value = 100;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 33: {
            	out.value = 100;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 34: {
            	out.value = 1;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 35: {
            	out.value = 10;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 36: {
            	out.value = 10;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 37: {
            	out.value = 10;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 23: {
            	out.value = 15;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 38: {
            	out.value = 20;
	            if (v == 0) {
	            	return true;
	            }
            }
            case 39: {
            	out.value = 0;
	            if (v == 0) {
	            	return true;
	            }
            }
            // Metric 41 stores 10 but returns false, so the value is set yet reported as not
            // determined.
            case 41: {
            	out.value = 10;
                return false;
            }
            // Unknown metrics return false and leave out.value unchanged.
            default: {
                return false;
            }
        }
    }
    
}
