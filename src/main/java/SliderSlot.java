/**
 * A slot drawn as a left cap, repeated center pieces and a right cap. Its length comes from a
 * value the font derives from the frame, 50 by default.
 */
public class SliderSlot extends PaintableSlot {
    /**
     * These arrays take the place of the base arrays in getItem. leftItems is used for neither
     * flag, centerItems for pressed, rightItems for toggled and rightFocusItems for both, each
     * holding left, center and right at 0, 1 and 2.
     */
    ViewProvider[] leftItems;
    ViewProvider[] centerItems;
    ViewProvider[] rightItems;
    ViewProvider[] rightFocusItems;
    
    /**
     * The base no-argument constructor runs implicitly, so variant stays 0.
     */
    public SliderSlot() {
        this.leftItems = new ViewProvider[3];
        this.centerItems = new ViewProvider[3];
        this.rightItems = new ViewProvider[3];
        this.rightFocusItems = new ViewProvider[3];
        for (int i = 0; i < 3; ++i) {
            this.leftItems[i] = null;
            this.centerItems[i] = null;
            this.rightItems[i] = null;
            this.rightFocusItems[i] = null;
        }
    }
    
    public SliderSlot(final int variant) {
        super(variant);
        this.leftItems = new ViewProvider[3];
        this.centerItems = new ViewProvider[3];
        this.rightItems = new ViewProvider[3];
        this.rightFocusItems = new ViewProvider[3];
        for (int i = 0; i < 3; ++i) {
            this.leftItems[i] = null;
            this.centerItems[i] = null;
            this.rightItems[i] = null;
            this.rightFocusItems[i] = null;
        }
    }
    
    /**
     * Unlike the base paint, this ignores the single images and draws only when all three pieces
     * exist and the slot is visible.
     */
    public void paint(final Commands commands) {
        final ViewProvider leftItem = this.getItem(ItemPosition.LEFT, this.pressed, this.toggled);
        final ViewProvider centerItem = this.getItem(ItemPosition.CENTER, this.pressed, this.toggled);
        final ViewProvider rightItem = this.getItem(ItemPosition.RIGHT, this.pressed, this.toggled);
        if (leftItem != null && centerItem != null && rightItem != null && this.visible) {
            final View leftSize = leftItem.getDrawable();
            final View centerSize = centerItem.getDrawable();
            final View rightSize = rightItem.getDrawable();
            final Rect bounds = this.getBounds();
            // 50 is used when there is no font or frame to fill the value.
            final IntHolder value = new IntHolder(50);
            if (this.font != null && this.frame != null) {
                // The font writes the length for this frame into value.
                this.font.createViewWithStart(this.frame, value);
            }
            // number of center pieces needed to cover the value, rounded up
            final int count = (value.value + centerSize.width - 1) / centerSize.width;
            // For example, value 50 with a center 12 wide gives count (50+11)/12 = 5. Those pieces
            // cover 60 pixels, so the right cap starts at x plus the left width plus 60. Each
            // piece is drawn with the slot's anchor.
            commands.drawImage(leftItem, new Rect(bounds.x, bounds.y, leftSize.width, leftSize.height), this.anchor);
            for (int i = 0; i < count; ++i) {
                commands.drawImage(centerItem, new Rect(bounds.x + leftSize.width + centerSize.width * i, bounds.y, centerSize.width, centerSize.height), this.anchor);
            }
            commands.drawImage(rightItem, new Rect(bounds.x + leftSize.width + centerSize.width * count, bounds.y, rightSize.width, rightSize.height), this.anchor);
            // The text keeps the position from getBounds but takes its size from offsetX and
            // offsetY.
            bounds.setSize(new View(this.offsetX, this.offsetY));
            // This always uses activeColour, whatever the active state.
            commands.drawText(this.frame, bounds, this.align, this.activeColour, this.font, this.style);
        }
    }
    
    /**
     * Width is the left cap plus count center pieces plus the right cap, using the same count as
     * paint, and it is clipped to bounds.width when that is positive. Height comes from the left
     * cap alone. For example, caps 6 wide, value 50 and a center 12 wide give 6+60+6=72.
     */
    public Rect getBounds() {
        final ViewProvider leftItem = this.getItem(ItemPosition.LEFT, this.pressed, this.toggled);
        final ViewProvider centerItem = this.getItem(ItemPosition.CENTER, this.pressed, this.toggled);
        final ViewProvider rightItem = this.getItem(ItemPosition.RIGHT, this.pressed, this.toggled);
        if (leftItem == null || centerItem == null || rightItem == null) {
            return new Rect(this.bounds);
        }
        final View leftSize = leftItem.getDrawable();
        final View centerSize = centerItem.getDrawable();
        final View rightSize = rightItem.getDrawable();
        final View view = new View();
        final IntHolder value = new IntHolder(50);
        if (this.font != null && this.frame != null) {
            this.font.createViewWithStart(this.frame, value);
        }
        view.height = leftSize.height;
        view.width = leftSize.width + (value.value + centerSize.width - 1) / centerSize.width * centerSize.width + rightSize.width;
        if (view.width > this.bounds.width && this.bounds.width > 0) {
            view.width = this.bounds.width;
        }
        return new Rect(alignedPosition(this.bounds, view, this.anchor), view);
    }
    
    /**
     * Fills the slider array that getItem reads for pressed and toggled, index 0, 1 and 2 holding
     * the left, center and right pieces.
     */
    public void setItems(final int leftId, final int centerId, final int rightId, final boolean pressed, final boolean toggled) {
        // Flags choose the array exactly as getItem below reads it, so a piece set here is found
        // again with the same pressed and toggled values.
        final ViewProvider[] items;
        if (pressed) {
            items = toggled ? this.rightFocusItems : this.centerItems;
        }
        else {
            items = toggled ? this.rightItems : this.leftItems;
        }
        items[0] = ThemeRegistry.getInstance().getView(leftId);
        items[1] = ThemeRegistry.getInstance().getView(centerId);
        items[2] = ThemeRegistry.getInstance().getView(rightId);
    }
    
    /**
     * This overrides the base lookup, so PaintableSlot code that calls getItem with a position
     * also reads the slider arrays.
     */
    ViewProvider getItem(final ItemPosition sliderPosition, final boolean pressed, final boolean toggled) {
        if (pressed) {
            if (toggled) {
                return this.rightFocusItems[sliderPosition.index];
            }
            return this.centerItems[sliderPosition.index];
        }
        else {
            if (toggled) {
                return this.rightItems[sliderPosition.index];
            }
            return this.leftItems[sliderPosition.index];
        }
    }
}
