/**
 * Answers the screens' questions about the device, from the App's canvas and attributes, and
 * about layout, from LayoutCalc.
 */
public class SystemQuery {
    private static SystemQuery instance = null;

    public static SystemQuery getInstance() {
        if (instance == null) {
            instance = new SystemQuery();
        }
        return instance;
    }

    /**
     * The screen's rect.
     */
    public void query(BoundsHolder out) {
        GameContext canvas = App.getInstance().frame;
        out.rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
    }

    /**
     * The mode from the Screen-Mode attribute, 0 when it is absent.
     */
    public void query(ModeHolder out) {
        String mode = App.getInstance().getAppProperty("Screen-Mode");
        out.state = Phase.fromCode(mode != null ? Integer.parseInt(mode.trim()) : 0);
    }

    public boolean query(int mode, IntHolder out) {
        return LayoutCalc.resolveStatus(mode, out);
    }

    public boolean query(int zone, BoundsHolder out) {
        return LayoutCalc.computeLayout(zone, out);
    }

    public void query(ReportData out) {
        out.text = System.getProperty("microedition.platform");
    }

    public void query(FlagData out) {
        out.enabled = App.getInstance().frame.hasPointerEvents();
    }

    /**
     * Tag.VALUE_2 on a pointer screen, else Tag.VALUE_0.
     */
    public void query(ResultEvent out) {
        out.tag = App.getInstance().frame.hasPointerEvents() ? Tag.VALUE_2 : Tag.VALUE_0;
    }

    public void query(OptionData out) {
    }
}
