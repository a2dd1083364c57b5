/**
 * Screen with the game area laid out above an action menu.
 */
public class GameScreen extends GameScreenBase {
    Config game;
    ActionMenu controls;
    
    public GameScreen() {
        game = new Config();
        controls = new ActionMenu();
        configure(17, 137);
    }

    public void initialize() {
        super.initialize();
        
        setKey(InputEvent.KEY_MENU, 1);
        controls.setItems(
            15013, 
            35, 
            51, 
            52, 
            53, 
            48, 
            49, 
            50
            );
        controls.setSelected(0);
        addChild(controls);
        
        final Rect defaultBounds = new Rect(bounds);
        final IntHolder width = new IntHolder();
        Device.getInstance().getMetric(38, width);
        final IntHolder height = new IntHolder();
        Device.getInstance().getMetric(39, height);
        
        defaultBounds.setSize(new View(width.value, height.value));
        defaultBounds.setOffset(new View(-width.value * 2, -height.value * 2));
        // The menu height is taken off so the game area ends above the menu, matching getViewport.
        defaultBounds.height -= controls.getBounds().getHeight();
        
        game.setBounds(defaultBounds);
        game.setAlign(AnchorConstants.CENTER);
        game.setTransition(StyleConstants.FADE);
        game.setLayout(LayoutConstants.PADDING);
        game.setState(GameState.get(15));
        game.setStyle(ThemeConstants.ACCENT);
        game.setAnchor(AnchorConstants.FILL);
        game.setDelay(30);
        
        // The renderer may not be attached yet, so repaint only when it is present.
        if (renderer != null)
        {
            renderer.repaint();
        }
    }

    public void reset() {
        super.reset();
    }

    public void render(final Rect rect) {
        if (renderer == null) {
            return;
        }
        
        renderer.setFactory(viewFactory);
        
        // Order matters: background, game, menu, then foreground, so the menu draws over the game.
        drawBackground(rect);
        
        if (game != null) {
            game.apply(renderer);
        }
        
        if (controls != null && controls.isVisible()) {
            controls.place(renderer, LayoutConstants.X_OFFSET, LayoutConstants.Y_OFFSET);
            controls.apply(renderer);
            
        }
        
        drawForeground(rect);
        renderer.finish();
    }

    public Rect getViewport() {
        final Rect viewport = new Rect(bounds);
        if (controls != null && controls.isVisible()) {
            viewport.height -= controls.getBounds().getHeight();
        }
        return viewport;
    }

    /**
     * The base class gets the first chance. Code 0 is unhandled unless debugMode is on, in which
     * case it still goes to handleCode. 15014 only repaints, and any other code goes to
     * handleCode.
     */
    public boolean onKey(final InputEvent inputEvent) {
        if (super.onKey(inputEvent)) {
            return true;
        }
        
        final int code = controls.onKey(inputEvent);
        switch (code) {
            default:
                handleCode(code);
                return true;
            case 0:
                if (!debugMode) {
                    return false;
                }
                handleCode(code);
                return true;
            case 15014:
                this.renderer.repaint();
                return true;
        }
    }

    /**
     * Same code handling as onKey, for pointer events.
     */
    public boolean onPointer(final InputEvent inputEvent, final int x, final int y) {
        if (super.onPointer(inputEvent, x, y)) {
            return true;
        }
        
        final int code = controls.onPointer(inputEvent, x, y);
        switch (code) {
            default:
                handleCode(code);
                return true;
            case 0:
                if (!debugMode) {
                    return false;
                }
                handleCode(code);
                return true;
            case 15014:
                this.renderer.repaint();
                return true;
        }
    }
}
