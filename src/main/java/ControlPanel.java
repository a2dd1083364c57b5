/**
 * A rectangular control with an anchor and visible and enabled flags; both flags start true.
 */
public class ControlPanel extends Layer {
    Rect bounds = new Rect();
    AnchorConstants anchor = AnchorConstants.NONE;
    boolean visible = true;
    boolean enabled = true;

    public void setBounds(Rect bounds) {
        this.bounds = new Rect(bounds);
    }

    public void setAnchor(AnchorConstants anchor) {
        this.anchor = anchor;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        enabled = active;
    }

    /**
     * Active means enabled and visible.
     */
    public boolean isActive() {
        return enabled && visible;
    }

    /**
     * Where a view of the given size goes in rect: LEFT and RIGHT at that edge, centred
     * vertically; TOP at the top, centred horizontally; CENTER in the middle; any other anchor at
     * the top-left corner.
     */
    static Position alignedPosition(Rect rect, View view, AnchorConstants anchor) {
        int x = rect.x;
        int y = rect.y;
        if (anchor == AnchorConstants.LEFT || anchor == AnchorConstants.RIGHT || anchor == AnchorConstants.CENTER) {
            y += (rect.height - view.height) / 2;
        }
        if (anchor == AnchorConstants.TOP || anchor == AnchorConstants.CENTER) {
            x += (rect.width - view.width) / 2;
        }
        else if (anchor == AnchorConstants.RIGHT) {
            x += rect.width - view.width;
        }
        return new Position(x, y);
    }
}
