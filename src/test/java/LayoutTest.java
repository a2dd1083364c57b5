/*
 * Cross-checks four layout tables, the system query plus ButtonLayout, LayoutHelper2 and
 * LayoutHelper3, so they agree on shared zones and metrics and differ only where expected. The
 * zone and metric helpers run one lookup by table number and turn its result into a comparable
 * string or int. Screen modes are switched with launch, and the frame's savedBounds and
 * DebugFlags.level are set directly to change what the tables return.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LayoutTest extends AppTestBase {

    /**
     * Mode 1 to 3 picks ButtonLayout, LayoutHelper2 or LayoutHelper3, any other the SystemQuery
     * singleton; the result reads "known x,y WxH", e.g. "true 2,34 172x159".
     */
    static String zone(int mode, int id) {
        BoundsHolder out = new BoundsHolder();
        boolean known;
        switch (mode) {
            case 1: known = ButtonLayout.computeButtonLayout(id, out); break;
            case 2: known = LayoutHelper2.getZoneBounds(id, out); break;
            case 3: known = LayoutHelper3.applyLayout(id, out); break;
            default: known = SystemQuery.getInstance().query(id, out);
        }
        return known + " " + out.rect.x + "," + out.rect.y + " " + out.rect.width + "x" + out.rect.height;
    }

    /**
     * The holder starts at -99 and a failed lookup returns -1000 plus its value, so -1099 means
     * the lookup failed and left the value untouched.
     */
    static int metric(int table, int id) {
        IntHolder out = new IntHolder(-99);
        boolean known = table == 1 ? ButtonLayout.resolveButtonStatus(id, out)
            : table == 2 ? LayoutHelper2.getZoneMetric(id, out)
            : table == 3 ? LayoutHelper3.applyState(id, out)
            : SystemQuery.getInstance().query(id, out);
        return known ? out.value : -1000 + out.value;
    }

    @Test
    public void zonesAndMetricsFollowTheScreenMode() throws Exception {
        // Rows are launch modes 0, 3 and 4; columns are zone 12 from the query, LayoutHelper2 and
        // LayoutHelper3.
        String[][] zone12 = {
            {"true 2,34 172x159", "true 2,46 172x138", "true 2,42 172x142"},
            {"true 27,34 147x184", "true 36,46 138x172", "true 2,42 172x142"},
            {"true 2,34 147x184", "true 2,46 138x172", "true 2,42 172x142"}};
        // Metrics 1 and 2 for each mode, expected alike from the query and LayoutHelper2.
        int[][] metrics = {{2, 2}, {6, 10}, {12, 10}};
        for (int m = 0; m < 3; m++) {
            launch(m == 0 ? "0" : "" + (m + 2));
            assertEquals(zone12[m][0], zone(0, 12));
            assertEquals(zone12[m][1], zone(2, 12));
            assertEquals(zone12[m][2], zone(3, 12));
            // ButtonLayout keeps the mode 0 rectangle in every mode.
            assertEquals("true 2,34 172x159", zone(1, 12));
            // Steps by 2 so only tables 0 and 2 are compared.
            for (int table = 0; table <= 2; table += 2) {
                assertEquals(metrics[m][0], metric(table, 1));
                assertEquals(metrics[m][1], metric(table, 2));
            }
        }
    }

    @Test
    public void bottomStripsEmptyZoneAndUnknownIdsAgreeAcrossTheTables() {
        for (int table = 0; table <= 3; table++) {
            assertEquals("true 93,195 78x15", zone(table, 5));
            assertEquals("true 5,195 83x15", zone(table, 6));
            // Zone 22 is known but empty, while 99 is unknown and leaves the rectangle zeroed.
            assertEquals("true 0,0 0x0", zone(table, 22));
            assertEquals("false 0,0 0x0", zone(table, 99));
            assertEquals(20, metric(table, 38));
            assertEquals(-1000 - 99, metric(table, 99));
            assertEquals(1, metric(table, 34));
        }
        // A null holder makes the lookup report false.
        assertFalse(LayoutCalc.computeLayout(12, null));
        assertFalse(LayoutHelper2.getZoneMetric(1, null));
    }

    @Test
    public void aSavedRectReplacesZone12InEveryTable() {
        // Saved bounds on the frame replace zone 12 in all four tables.
        app.frame.savedBounds = new Rect(1, 2, 3, 4);
        for (int table = 0; table <= 3; table++) {
            assertEquals("true 1,2 3x4", zone(table, 12));
        }
    }

    @Test
    public void buttonLayoutAndTheStateTableGiveTheirOwnCodes() {
        // Position i of each array holds the value expected for ids[i]; 37 is unknown to
        // ButtonLayout and the state table, giving -1099.
        int[] ids = {1, 2, 17, 23, 27, 28, 37};
        int[] calc = {2, 2, 0, 15, 6, 1, 10};
        int[] button = {6, 5, 3, 7, 6, 1, -1000 - 99};
        int[] state = {10, 2, 0, 15, 8, 4, -1000 - 99};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(calc[i], metric(0, ids[i]));
            assertEquals(button[i], metric(1, ids[i]));
            assertEquals(state[i], metric(3, ids[i]));
        }
    }

    @Test
    public void debugLevelMakesLayoutHelper2FallThroughItsCases() {
        // With a debug level set, metric 8 reports failure yet writes 10, and zone 22 reports
        // failure yet gets the zone 6 rectangle.
        DebugFlags.level = 1;
        assertEquals(-1000 + 10, metric(2, 8));
        assertEquals("false 5,195 83x15", zone(2, 22));
    }
}
