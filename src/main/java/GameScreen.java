/**
 * Screen that pairs a game area (a Config) with an action menu. initialize fills the menu, selects
 * its first entry, sizes the game area from two system queries less the menu height, styles it,
 * and repaints if a display is attached. paint draws the background, the game area, the menu when
 * visible and then the foreground, all between display.begin and display.end. Key and pointer
 * input go first to the base class and then to the menu, whose returned code is posted as a
 * command, answered with a repaint, or left unhandled.
 */
public class GameScreen extends GameScreenBase {
    Config game;
    ActionMenu controls;
    
    public GameScreen() {
        game = new Config();
        controls = new ActionMenu();
        setResourceIds(17, 137);
    }

    public void initialize() {
        super.initialize();
        
        setSoftKey(InputEvent.KEY_MENU, 1);
        controls.addItem(
            15013, 
            35, 
            51, 
            52, 
            53, 
            48, 
            49, 
            50
            );
        // Selection is set after the items exist, so entry 0 is the first one added.
        controls.setSelection(0);
        addMenu(controls);
        
        final Rect defaultBounds = new Rect(viewBounds);
        final IntHolder width = new IntHolder();
        // Each query writes its answer into the holder's value field, which is read below as width
        // and height.
        SystemQuery.getInstance().query(38, width);
        final IntHolder height = new IntHolder();
        SystemQuery.getInstance().query(39, height);
        
        defaultBounds.setSize(new View(width.value, height.value));
        // The offset is minus twice each size, so a 240 by 320 result gives an offset of -480,
        // -640.
        defaultBounds.setOffset(new View(-width.value * 2, -height.value * 2));
        // The menu height is taken off so the game area ends above the menu, matching getContentBounds.
        defaultBounds.height -= controls.getBounds().getHeight();
        
        game.setBounds(defaultBounds);
        game.setAlign(AnchorConstants.CENTER);
        game.setStyle(StyleConstants.FADE);
        game.setLayout(LayoutConstants.PADDING);
        game.setSize(GameState.getAsset(15));
        game.setTheme(ThemeConstants.ACCENT);
        game.setAnchor(AnchorConstants.FILL);
        game.setDelay(30);
        
        // The display may not be attached yet, so repaint only when it is present.
        if (display != null)
        {
            display.repaint();
        }
    }

    public void deactivate() {
        super.deactivate();
    }

    public void paint(final Rect rect) {
        if (display == null) {
            return;
        }
        
        display.begin(surface);
        
        paintBackground(rect);
        
        // This order puts the menu over the game area and the foreground over both.
        if (game != null) {
            game.draw(display);
        }
        
        if (controls != null && controls.isVisible()) {
            controls.draw(display, LayoutConstants.MENU_FILL, LayoutConstants.MENU_BORDER);
            controls.drawItems(display);
            
        }
        
        paintForeground(rect);
        display.end();
    }

    public Rect getContentBounds() {
        final Rect viewport = new Rect(viewBounds);
        // Only a visible menu is subtracted here, while initialize subtracts the menu height
        // whether or not the menu is visible.
        if (controls != null && controls.isVisible()) {
            viewport.height -= controls.getBounds().getHeight();
        }
        return viewport;
    }

    /**
     * The base class gets the first chance. Code 0 is unhandled unless debugMode is on, in which
     * case it still goes to postCommand. 15014 only repaints, and any other code goes to
     * postCommand.
     */
    public boolean handleKey(final InputEvent inputEvent) {
        if (super.handleKey(inputEvent)) {
            return true;
        }
        
        final int code = controls.handleInput(inputEvent);
        // default is listed first but still only catches codes other than 0 and 15014.
        switch (code) {
            default:
                postCommand(code);
                return true;
            case 0:
                if (!debugMode) {
                    return false;
                }
                postCommand(code);
                return true;
            case 15014:
                this.display.repaint();
                return true;
        }
    }

    /**
     * Routes input like handleKey does, passing the pointer position to both the base class and
     * the menu.
     */
    public boolean handlePointer(final InputEvent inputEvent, final int x, final int y) {
        if (super.handlePointer(inputEvent, x, y)) {
            return true;
        }
        
        final int code = controls.handleInput(inputEvent, x, y);
        switch (code) {
            default:
                postCommand(code);
                return true;
            case 0:
                if (!debugMode) {
                    return false;
                }
                postCommand(code);
                return true;
            case 15014:
                this.display.repaint();
                return true;
        }
    }
}
