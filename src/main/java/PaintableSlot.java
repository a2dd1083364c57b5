/**
 * Widget slot that draws an image for its current pressed and toggled state, with text over it.
 * Each of the four state pairs has one single image and one three-part left, center and right set.
 * paint uses the single image when it exists and otherwise tiles the center piece between the two
 * caps. Images come from ThemeRegistry by id through setItem and setItems, and the text comes
 * through setFrame. onKey and onPointer return the slot's variant on activation, 15014 when only
 * the look changes, and 0 otherwise.
 */
public class PaintableSlot extends ValuePanel {
    /**
     * This is the code returned on activation. It defaults to 0, which is also the code returned
     * when nothing happens.
     */
    int variant = 0;
    /**
     * getItem picks one of these: plainItem when neither flag is set, focusItem when only pressed
     * is set, selectItem when only toggled is set, and selectFocusItem when both are set.
     */
    ViewProvider plainItem = null;
    ViewProvider focusItem = null;
    ViewProvider selectItem = null;
    ViewProvider selectFocusItem = null;
    /**
     * setItems stores the left, center and right views at 0, 1 and 2, and getItem reads them by
     * ItemPosition.index.
     */
    ViewProvider[] plainItems;
    ViewProvider[] focusItems;
    ViewProvider[] selectItems;
    ViewProvider[] selectFocusItems;
    /**
     * This is the text drawn by paint. setFrame replaces it or resets it in place.
     */
    Point frame;
    AnchorConstants align;
    FadeEffect activeColour;
    FadeEffect inactiveColour;
    ViewFactory font;
    StyleConstants style;
    /**
     * pressed changes only through setPressed, while onPointer sets toggled on a press inside the
     * slot and clears it on release.
     */
    boolean pressed;
    boolean toggled;
    int offsetX;
    int offsetY;
    
    /**
     * Starts with variant 0, no images, no font, and the default style and alignment.
     */
    public PaintableSlot() {
        this.plainItems = new ViewProvider[3];
        this.focusItems = new ViewProvider[3];
        this.selectItems = new ViewProvider[3];
        this.selectFocusItems = new ViewProvider[3];
        this.frame = new Point();
        this.align = AnchorConstants.NONE;
        this.activeColour = new FadeEffect();
        this.inactiveColour = new FadeEffect();
        this.font = null;
        this.style = StyleConstants.DEFAULT;
        this.pressed = false;
        this.toggled = false;
        this.offsetX = 0;
        this.offsetY = 0;
        for (int i = 0; i < 3; ++i) {
            this.plainItems[i] = null;
            this.focusItems[i] = null;
            this.selectItems[i] = null;
            this.selectFocusItems[i] = null;
        }
    }
    
    /**
     * Uses the same defaults as the no-argument constructor, with variant set last.
     */
    public PaintableSlot(final int variant) {
        this.plainItems = new ViewProvider[3];
        this.focusItems = new ViewProvider[3];
        this.selectItems = new ViewProvider[3];
        this.selectFocusItems = new ViewProvider[3];
        this.frame = new Point();
        this.align = AnchorConstants.NONE;
        this.activeColour = new FadeEffect();
        this.inactiveColour = new FadeEffect();
        this.font = null;
        this.style = StyleConstants.DEFAULT;
        this.pressed = false;
        this.toggled = false;
        this.offsetX = 0;
        this.offsetY = 0;
        for (int i = 0; i < 3; ++i) {
            this.plainItems[i] = null;
            this.focusItems[i] = null;
            this.selectItems[i] = null;
            this.selectFocusItems[i] = null;
        }
        this.variant = variant;
    }
    
    /**
     * The offsets are not a shift. paint passes them as the size of the rect given to drawText.
     */
    public void setOffset(final int offsetX, final int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    /**
     * Draws nothing when hidden. The single image takes priority over the three-part set, and text
     * is drawn only when one of them is drawn.
     */
    public void paint(final Commands commands) {
        if (!this.visible) {
            return;
        }
        final ViewProvider item = this.getItem(this.pressed, this.toggled);
        final ViewProvider leftItem = this.getItem(ItemPosition.LEFT, this.pressed, this.toggled);
        final ViewProvider centerItem = this.getItem(ItemPosition.CENTER, this.pressed, this.toggled);
        final ViewProvider rightItem = this.getItem(ItemPosition.RIGHT, this.pressed, this.toggled);
        if (item != null) {
            // The image uses the raw bounds and anchor, while the text uses the image-sized rect
            // from getBounds with its size replaced by offsetX and offsetY.
            commands.drawImage(item, this.bounds, this.anchor);
            final Rect bounds = this.getBounds();
            bounds.setSize(new View(this.offsetX, this.offsetY));
            // activeColour is used while the slot is active and inactiveColour otherwise.
            commands.drawText(this.frame, bounds, this.align, this.isActive() ? this.activeColour : this.inactiveColour, this.font, this.style);
        }
        else if (leftItem != null && centerItem != null && rightItem != null) {
            commands.drawImage(leftItem, this.bounds, AnchorConstants.LEFT);
            // tile the center item between the left and right parts
            for (int i = this.bounds.x + leftItem.getDrawable().width; i < this.bounds.x + this.bounds.width - rightItem.getDrawable().width; i += centerItem.getDrawable().width) {
                final Rect rect = new Rect(this.bounds);
                rect.x = i;
                rect.width = centerItem.getDrawable().width;
                commands.drawImage(centerItem, rect, AnchorConstants.CENTER);
            }
            commands.drawImage(rightItem, this.bounds, AnchorConstants.RIGHT);
            final Rect bounds = this.getBounds();
            bounds.setSize(new View(this.offsetX, this.offsetY));
            commands.drawText(this.frame, bounds, this.align, this.isActive() ? this.activeColour : this.inactiveColour, this.font, this.style);
        }
    }
    
    /**
     * Only FIRE on an enabled slot activates it, and toggled is left unchanged.
     */
    public int onKey(final InputEvent inputEvent) {
        if (this.enabled && inputEvent == InputEvent.FIRE) {
            return this.variant;
        }
        return 0;
    }
    
    /**
     * The inside-release check comes first, so a release inside returns the variant rather than
     * 15014. A release outside after a press only clears toggled and asks for a repaint. Disabled
     * slots and other events give 0.
     */
    public int onPointer(final InputEvent inputEvent, final int x, final int y) {
        if (this.enabled && inputEvent == InputEvent.POINTER_RELEASE && this.getBounds().contains(new Position(x, y))) {
            this.toggled = false;
            return this.variant;
        }
        if (this.enabled && inputEvent == InputEvent.POINTER_RELEASE && this.toggled) {
            this.toggled = false;
            return 15014;
        }
        if (this.enabled && inputEvent == InputEvent.POINTER_PRESS && this.getBounds().contains(new Position(x, y))) {
            this.toggled = true;
            return 15014;
        }
        return 0;
    }
    
    /**
     * When the registry has no text for id, the current frame object is reset instead of replaced.
     */
    public void setFrame(final int id) {
        final Point frame = ThemeRegistry.getInstance().getText(id);
        if (frame != null) {
            this.frame = frame;
        }
        else {
            this.frame.reset();
        }
    }
    
    public void setAlign(final AnchorConstants align) {
        this.align = align;
    }
    
    /**
     * The given effects are stored as they are, and paint chooses between them by isActive.
     */
    public void setColours(final FadeEffect activeColour, final FadeEffect inactiveColour) {
        this.activeColour = activeColour;
        this.inactiveColour = inactiveColour;
    }
    
    public void setFont(final ViewFactory font) {
        this.font = font;
    }
    
    public void setStyle(final StyleConstants style) {
        this.style = style;
    }
    
    /**
     * The single image for the chosen state pair is replaced. If the registry returns null, that
     * state's image becomes null and paint falls back to the three-part set.
     */
    public void setItem(final int id, final boolean pressed, final boolean toggled) {
        final ViewProvider view = ThemeRegistry.getInstance().getView(id);
        if (pressed) {
            if (toggled) {
                this.selectFocusItem = view;
                return;
            }
            this.focusItem = view;
        }
        else {
            if (toggled) {
                this.selectItem = view;
                return;
            }
            this.plainItem = view;
        }
    }
    
    /**
     * Each view goes to the state array that setItem would choose for the same flags, at index 0,
     * 1 or 2.
     */
    public void setItems(final int leftId, final int centerId, final int rightId, final boolean pressed, final boolean toggled) {
        final ViewProvider leftView = ThemeRegistry.getInstance().getView(leftId);
        if (pressed) {
            if (toggled) {
                this.selectFocusItems[0] = leftView;
            }
            else {
                this.focusItems[0] = leftView;
            }
        }
        else if (toggled) {
            this.selectItems[0] = leftView;
        }
        else {
            this.plainItems[0] = leftView;
        }
        final ViewProvider centerView = ThemeRegistry.getInstance().getView(centerId);
        if (pressed) {
            if (toggled) {
                this.selectFocusItems[1] = centerView;
            }
            else {
                this.focusItems[1] = centerView;
            }
        }
        else if (toggled) {
            this.selectItems[1] = centerView;
        }
        else {
            this.plainItems[1] = centerView;
        }
        final ViewProvider rightView = ThemeRegistry.getInstance().getView(rightId);
        if (pressed) {
            if (toggled) {
                this.selectFocusItems[2] = rightView;
            }
            else {
                this.focusItems[2] = rightView;
            }
        }
        else if (toggled) {
            this.selectItems[2] = rightView;
        }
        else {
            this.plainItems[2] = rightView;
        }
    }
    
    public void setPressed(final boolean pressed) {
        this.pressed = pressed;
    }
    
    public boolean isPressed() {
        return this.pressed;
    }
    
    /**
     * Without a single image this returns bounds unchanged. Otherwise the size is the image's,
     * clipped on each axis where bounds is positive, and placed by alignedPosition with anchor.
     * For example, a 50 by 30 image in 40 by 0 bounds gives 40 by 30.
     */
    public Rect getBounds() {
        final ViewProvider item = this.getItem(this.pressed, this.toggled);
        if (item == null) {
            return new Rect(this.bounds);
        }
        final View view = new View(item.getDrawable());
        if (view.width > this.bounds.width && this.bounds.width > 0) {
            view.width = this.bounds.width;
        }
        if (view.height > this.bounds.height && this.bounds.height > 0) {
            view.height = this.bounds.height;
        }
        return new Rect(alignedPosition(this.bounds, view, this.anchor), view);
    }
    
    ViewProvider getItem(final boolean pressed, final boolean toggled) {
        if (pressed) {
            if (toggled) {
                return this.selectFocusItem;
            }
            return this.focusItem;
        }
        else {
            if (toggled) {
                return this.selectItem;
            }
            return this.plainItem;
        }
    }
    
    /**
     * itemPosition.index must be in 0..2, since each array holds 3 entries.
     */
    ViewProvider getItem(final ItemPosition itemPosition, final boolean pressed, final boolean toggled) {
        if (pressed) {
            if (toggled) {
                return this.selectFocusItems[itemPosition.index];
            }
            return this.focusItems[itemPosition.index];
        }
        else {
            if (toggled) {
                return this.selectItems[itemPosition.index];
            }
            return this.plainItems[itemPosition.index];
        }
    }
}
