import java.util.Vector;
import javax.microedition.lcdui.Font;

/**
 * A vertical list of themed slots, one under the other; the selected slot is drawn pressed.
 */
public class ActionMenu extends ValuePanel {
    Vector slots = new Vector();
    int selection = -1;

    /**
     * Adds a slot that returns command, labelled with text textId, drawn from the left, center and
     * right pieces, plain or pressed. The slot is as high as its left piece, and the menu grows by
     * that height.
     */
    public void addItem(int command, int textId, int left, int center, int right, int pressedLeft, int pressedCenter, int pressedRight) {
        PaintableSlot slot = new PaintableSlot(command);
        slot.setFrame(textId);
        slot.setAlign(AnchorConstants.CENTER);
        slot.setItems(left, center, right, false, false);
        slot.setItems(pressedLeft, pressedCenter, pressedRight, true, false);
        ViewProvider piece = ThemeRegistry.getInstance().getView(left);
        slot.bounds.height = piece != null ? piece.getDrawable().height : Font.getDefaultFont().getHeight();
        slots.addElement(slot);
        bounds.height += slot.bounds.height;
        setBounds(bounds);
    }

    /**
     * Lays the slots out from the top of rect, each across its width; the label gets the slot's
     * whole rect.
     */
    public void setBounds(Rect rect) {
        super.setBounds(rect);
        int y = rect.y;
        for (int i = 0; i < slots.size(); i++) {
            PaintableSlot slot = (PaintableSlot) slots.elementAt(i);
            int height = slot.bounds.height;
            slot.setBounds(new Rect(rect.x, y, rect.width, height));
            slot.setOffset(rect.width, height);
            y += height;
        }
    }

    public Rect getBounds() {
        return new Rect(bounds);
    }

    /**
     * Selects the slot at index; -1 selects none.
     */
    public void setSelection(int index) {
        selection = index;
        for (int i = 0; i < slots.size(); i++) {
            ((PaintableSlot) slots.elementAt(i)).setPressed(i == index);
        }
    }

    /**
     * UP and DOWN move the selection round the list and return 15014; FIRE returns the selected
     * slot's code; anything else 0.
     */
    public int handleInput(InputEvent input) {
        int count = slots.size();
        if (input == InputEvent.UP || input == InputEvent.DOWN) {
            setSelection(((selection + (input == InputEvent.UP ? -1 : 1)) % count + count) % count);
            return 15014;
        }
        if (input == InputEvent.FIRE && selection >= 0) {
            return ((PaintableSlot) slots.elementAt(selection)).onKey(input);
        }
        return 0;
    }

    /**
     * The first nonzero code of the slots' pointer handling, or 0.
     */
    public int handleInput(InputEvent input, int x, int y) {
        for (int i = 0; i < slots.size(); i++) {
            int code = ((PaintableSlot) slots.elementAt(i)).onPointer(input, x, y);
            if (code != 0) {
                return code;
            }
        }
        return 0;
    }

    /**
     * Fills the menu's bounds and frames them.
     */
    public void draw(Commands g, FadeEffect fill, FadeEffect border) {
        Rect r = getBounds();
        g.fillRect(r, border);
        g.fillRect(new Rect(r.x + 1, r.y + 1, r.width - 2, r.height - 2), fill);
    }

    public void drawItems(Commands g) {
        for (int i = 0; i < slots.size(); i++) {
            ((PaintableSlot) slots.elementAt(i)).paint(g);
        }
    }
}
