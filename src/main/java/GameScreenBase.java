import java.util.Vector;

/**
 * Base of the screens: a header with title and icon, the content zone 12, soft keys in zones 6
 * (left) and 5 (right), and a dialog or notice over the content. Pressing a soft key, or tapping
 * its label, posts its id to the App.
 */
public class GameScreenBase {
    public static boolean debugMode = false;
    /** Set by initialize for the side-strip modes 3 and 4. */
    public static boolean compact = false;

    private static final FadeEffect WHITE = new FadeEffect(0xFFFFFF);

    Rect viewBounds = new Rect();
    GameContext display = null;
    ViewFactory surface = null;
    Phase state = Phase.IDLE;
    boolean indicatorEnabled = true;

    int titleTextId = 0;
    int iconViewId = 0;
    /** Each soft key's role, posted id and label panel, index by index. */
    Vector keyRoles = new Vector();
    Vector keyIds = new Vector();
    Vector keyPanels = new Vector();
    /** The open dialog's keys are the ones from this index on. */
    int dialogStart = 0;
    Point dialogText = null;
    boolean notice = false;
    boolean modal = false;

    public void setResourceIds(int titleTextId, int iconViewId) {
        this.titleTextId = titleTextId;
        this.iconViewId = iconViewId;
    }

    /**
     * Clears the soft keys and any dialog, and reads the content zone and the screen mode.
     */
    public void initialize() {
        keyRoles.removeAllElements();
        keyIds.removeAllElements();
        keyPanels.removeAllElements();
        dialogStart = 0;
        dialogText = null;
        BoundsHolder zone = new BoundsHolder();
        SystemQuery.getInstance().query(12, zone);
        viewBounds = zone.rect;
        ModeHolder mode = new ModeHolder();
        SystemQuery.getInstance().query(mode);
        state = mode.state;
        compact = state.value == 3 || state.value == 4;
    }

    public void paint(Rect area) {
        display.begin(surface);
        paintBackground(area);
        paintForeground(area);
        display.end();
    }

    /**
     * Fills the area, then draws the title centred in the header, the icon at its left while
     * indicatorEnabled, and a line under it.
     */
    public void paintBackground(Rect area) {
        display.fillRect(area, WHITE);
        Rect header = ScreenMetrics.getHeaderBounds();
        Point title = ThemeRegistry.getInstance().getText(titleTextId);
        if (title != null) {
            display.drawText(title, header, AnchorConstants.CENTER, new FadeEffect(), null, StyleConstants.DEFAULT);
        }
        CardImage icon = ThemeRegistry.getInstance().getView(iconViewId);
        if (indicatorEnabled && icon != null) {
            display.drawImage(icon, header, AnchorConstants.LEFT);
        }
        display.drawLine(new Position(header.x, header.height - 1), new Position(header.width, header.height - 1), new FadeEffect());
    }

    /**
     * Draws the dialog or notice, wrapped, in a framed box over the content, then the visible soft keys.
     */
    public void paintForeground(Rect area) {
        if (dialogText != null) {
            Rect box = new Rect(viewBounds.x + 4, viewBounds.y + viewBounds.height / 4, viewBounds.width - 8, viewBounds.height / 2);
            display.fillRect(box, new FadeEffect());
            display.fillRect(new Rect(box.x + 1, box.y + 1, box.width - 2, box.height - 2), WHITE);
            Config text = new Config();
            text.setBounds(box);
            text.setText(dialogText);
            text.setAlign(AnchorConstants.CENTER);
            text.setLayout(LayoutConstants.HUD_LAYOUT);
            text.draw(display);
        }
        for (int i = 0; i < keyPanels.size(); i++) {
            Config panel = (Config) keyPanels.elementAt(i);
            if (panel.isVisible()) {
                panel.draw(display);
            }
        }
    }

    public void setSoftKey(InputEvent role, int id) {
        addPanel(role, id);
    }

    /**
     * Adds a soft key for role, labelled with text id, and returns its panel; the key acts while
     * the panel is active.
     */
    public ControlPanel addPanel(InputEvent role, int id) {
        boolean left = role.value == InputEvent.KEY_MENU.value;
        BoundsHolder zone = new BoundsHolder();
        SystemQuery.getInstance().query(left ? 6 : 5, zone);
        Config panel = new Config();
        Point label = ThemeRegistry.getInstance().getText(id);
        panel.setText(label != null ? label : new Point());
        panel.setBounds(zone.rect);
        panel.setAlign(left ? AnchorConstants.LEFT : AnchorConstants.RIGHT);
        keyRoles.addElement(role);
        keyIds.addElement(new Integer(id));
        keyPanels.addElement(panel);
        if (dialogText == null) {
            dialogStart = keyPanels.size();
        }
        return panel;
    }

    /**
     * Places the menu across the bottom of the content zone, keeping its height.
     */
    public void addMenu(ActionMenu menu) {
        int height = menu.getBounds().height;
        menu.setBounds(new Rect(viewBounds.x, viewBounds.y + viewBounds.height - height, viewBounds.width, height));
    }

    /**
     * Shows text with two soft keys, which post id1 and id2; a modal dialog takes every key.
     */
    public void showDialog(Point text, InputEvent role1, int id1, InputEvent role2, int id2, boolean modal) {
        closeDialog();
        dialogText = text;
        this.modal = modal;
        addPanel(role1, id1);
        addPanel(role2, id2);
        updateVisibility();
    }

    /**
     * Shows a text that the next key or tap closes through restoreControls.
     */
    public void showNotice(int textId, boolean modal) {
        closeDialog();
        dialogText = ThemeRegistry.getInstance().getText(textId);
        notice = true;
        this.modal = modal;
        updateVisibility();
    }

    public void restoreControls() {
        closeDialog();
        updateVisibility();
        if (display != null) {
            display.repaint();
        }
    }

    /**
     * Shows the soft keys unless a dialog or notice is up.
     */
    public void updateVisibility() {
        for (int i = 0; i < dialogStart; i++) {
            ((ControlPanel) keyPanels.elementAt(i)).setVisible(dialogText == null);
        }
    }

    public void deactivate() {
        closeDialog();
    }

    private void closeDialog() {
        keyRoles.setSize(dialogStart);
        keyIds.setSize(dialogStart);
        keyPanels.setSize(dialogStart);
        dialogText = null;
        notice = false;
    }

    /**
     * Returns true when a notice, a dialog or a soft key took the key.
     */
    public boolean handleKey(InputEvent input) {
        if (notice && dialogText != null) {
            restoreControls();
            return true;
        }
        int key = findKey(input.value, null);
        if (key >= 0) {
            postCommand(((Integer) keyIds.elementAt(key)).intValue());
            return true;
        }
        return dialogText != null && modal;
    }

    /**
     * Returns true when a notice, a dialog or a soft key took the event; a release closes the
     * notice, and a release on a soft key's label posts its id.
     */
    public boolean handlePointer(InputEvent input, int x, int y) {
        if (notice && dialogText != null) {
            if (input == InputEvent.POINTER_RELEASE) {
                restoreControls();
            }
            return true;
        }
        int key = findKey(0, new Position(x, y));
        if (key >= 0) {
            if (input == InputEvent.POINTER_RELEASE) {
                postCommand(((Integer) keyIds.elementAt(key)).intValue());
            }
            return true;
        }
        return dialogText != null && modal;
    }

    /**
     * The first active soft key whose role has the key code, or whose label holds the point.
     */
    private int findKey(int keyCode, Position point) {
        for (int i = 0; i < keyPanels.size(); i++) {
            ControlPanel panel = (ControlPanel) keyPanels.elementAt(i);
            boolean hit = point != null ? panel.bounds.contains(point) : ((InputEvent) keyRoles.elementAt(i)).value == keyCode;
            if (panel.isActive() && hit) {
                return i;
            }
        }
        return -1;
    }

    public void postCommand(int code) {
        App.getInstance().onCommand(code);
    }

    public Rect getContentBounds() {
        return new Rect(viewBounds);
    }
}
