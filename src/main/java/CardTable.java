import java.util.Vector;
import javax.microedition.lcdui.Font;

/**
 * Rows of a card image and its label, one of them selected and marked, scrolled to keep the
 * selection in view, with a scroll bar in the strip given to layout. A selection change starts a
 * one-shot hover timer; when it fires, the selected label is drawn unclipped and the listener
 * hears 15016.
 */
public class CardTable extends ValuePanel implements TickListener {
    final int hoverDelay;
    Vector images = new Vector();
    Vector labels = new Vector();
    int selected = 0;
    /** The first row shown. */
    int first = 0;
    int marginLeft = 0;
    int marginRight = 0;
    boolean clip = false;
    FadeEffect mark = new FadeEffect();
    boolean markFilled = false;
    int hSpacing = 0;
    int vSpacing = 0;
    int cardWidth = 0;
    int cardHeight = 0;
    int labelOffset = 0;
    AnchorConstants labelAnchor = AnchorConstants.NONE;
    AnchorConstants hoverAnchor = AnchorConstants.NONE;
    Rect scrollBar = null;
    int scrollColour = 0;
    int scrollMargin = 0;
    boolean interactive = true;
    boolean keepMark = true;
    boolean hover = false;
    CardTableListener listener = null;
    TimerControl timer = null;

    public CardTable(int hoverDelayMs) {
        hoverDelay = hoverDelayMs;
    }

    /**
     * Row margins; with clip set, labels are cut at the row's right edge.
     */
    public void setMargins(int left, int right, boolean clip) {
        marginLeft = left;
        marginRight = right;
        this.clip = clip;
    }

    /**
     * The selection mark's colour, filled behind the row or framed round it.
     */
    public void setFade(FadeEffect colour, boolean filled) {
        mark = colour;
        markFilled = filled;
    }

    /**
     * The gap between image and label, and between rows.
     */
    public void setSpacing(int horizontal, int vertical) {
        hSpacing = horizontal;
        vSpacing = vertical;
    }

    public void setCardSize(Size width, Size height) {
        cardWidth = width.value;
        cardHeight = height.value;
    }

    /**
     * Moves the labels down by offset pixels.
     */
    public void setOffset(int offset) {
        labelOffset = offset;
    }

    public void setListener(CardTableListener listener) {
        this.listener = listener;
    }

    public void addCard(CardImage image, Point label) {
        images.addElement(image);
        labels.addElement(label);
    }

    /**
     * The labels' alignment, normally and while hovered.
     */
    public void setAnchors(AnchorConstants label, AnchorConstants hovered) {
        labelAnchor = label;
        hoverAnchor = hovered;
    }

    /**
     * The scroll bar strip, the bar's colour, and the gap the rows keep from the strip.
     */
    public void layout(Rect strip, int style, int margin) {
        scrollBar = new Rect(strip);
        scrollColour = style;
        scrollMargin = margin;
    }

    public void setIndex(int index) {
        select(index);
    }

    public int getSelected() {
        return selected;
    }

    public void removeAt(int index) {
        images.removeElementAt(index);
        labels.removeElementAt(index);
        if (selected >= images.size()) {
            selected = images.size() - 1;
        }
        first = Math.max(0, Math.min(first, images.size() - rowsShown()));
    }

    /**
     * Off, the table takes no input; keepMark keeps the selection marked meanwhile.
     */
    public void setInteractive(boolean on, boolean keepMark) {
        interactive = on;
        this.keepMark = keepMark;
    }

    public void clearHover() {
        if (timer != null) {
            timer.stop();
        }
        hover = false;
    }

    public void onTick(TimerControl t) {
        hover = true;
        if (listener != null) {
            listener.onTableEvent(this, 15016);
        }
    }

    /**
     * UP and DOWN move the selection and return 15016, FIRE returns 15013; 0 otherwise or while
     * not interactive.
     */
    public int handleInput(InputEvent input) {
        if (!interactive) {
            return 0;
        }
        if (input == InputEvent.UP || input == InputEvent.DOWN) {
            select(selected + (input == InputEvent.UP ? -1 : 1));
            return 15016;
        }
        return input == InputEvent.FIRE ? 15013 : 0;
    }

    /**
     * A press on a row selects it and returns 15016; a release on the selected row returns 15013;
     * 0 otherwise or while not interactive.
     */
    public int handleInput(InputEvent input, int x, int y) {
        int row = -1;
        for (int i = first; i < images.size() && i < first + rowsShown(); i++) {
            if (rowRect(i).contains(new Position(x, y))) {
                row = i;
            }
        }
        if (!interactive || row < 0) {
            return 0;
        }
        if (input == InputEvent.POINTER_PRESS) {
            select(row);
            return 15016;
        }
        return input == InputEvent.POINTER_RELEASE && row == selected ? 15013 : 0;
    }

    public void draw(Commands g) {
        int rows = rowsShown();
        for (int i = first; i < images.size() && i < first + rows; i++) {
            Rect row = rowRect(i);
            if (i == selected && (interactive || keepMark)) {
                if (markFilled) {
                    g.fillRect(row, mark);
                }
                else {
                    int right = row.x + row.width - 1;
                    int bottom = row.y + row.height - 1;
                    g.drawLine(new Position(row.x, row.y), new Position(right, row.y), mark);
                    g.drawLine(new Position(right, row.y), new Position(right, bottom), mark);
                    g.drawLine(new Position(right, bottom), new Position(row.x, bottom), mark);
                    g.drawLine(new Position(row.x, bottom), new Position(row.x, row.y), mark);
                }
            }
            g.drawImage((CardImage) images.elementAt(i), new Rect(row.x, row.y, cardWidth, row.height), anchor);
            boolean hovered = hover && i == selected;
            int labelX = row.x + cardWidth + hSpacing;
            int labelRight = clip && !hovered ? row.x + row.width : bounds.x + bounds.width;
            Rect label = new Rect(labelX, row.y + labelOffset, labelRight - labelX, row.height - labelOffset);
            g.drawText((Point) labels.elementAt(i), label, hovered ? hoverAnchor : labelAnchor, new FadeEffect(), null, StyleConstants.DEFAULT);
        }
        if (scrollBar != null && images.size() > rows) {
            int height = scrollBar.height * rows / images.size();
            int y = scrollBar.y + (scrollBar.height - height) * first / (images.size() - rows);
            g.fillRect(new Rect(scrollBar.x, y, scrollBar.width, height), new FadeEffect(scrollColour));
        }
    }

    /**
     * Selects the row, clamped to the table, scrolls it into view and restarts the hover timer.
     */
    void select(int index) {
        selected = Math.max(0, Math.min(index, images.size() - 1));
        first = Math.max(Math.min(first, selected), selected - rowsShown() + 1);
        clearHover();
        timer = RepeatingTimer.create(hoverDelay, false, this);
        timer.start();
    }

    int rowHeight() {
        return Math.max(cardHeight, Font.getDefaultFont().getHeight()) + vSpacing;
    }

    int rowsShown() {
        return Math.max(1, bounds.height / rowHeight());
    }

    /**
     * Row i's rect, between the left margin and the right margin before the scroll bar strip.
     */
    Rect rowRect(int i) {
        int x = bounds.x + marginLeft;
        int right = (scrollBar != null ? scrollBar.x - scrollMargin : bounds.x + bounds.width) - marginRight;
        return new Rect(x, bounds.y + (i - first) * rowHeight(), right - x, rowHeight() - vSpacing);
    }
}
