/**
 * Operations that each return an Outcome. They cover lookups by index, key code, rect or state
 * holder, getters for current, next and last, and drawing of images, anchored text, filled rects
 * and lines.
 */
public interface Commands {
    Outcome fetchAt(int index);

    Outcome getCurrent();

    Outcome getNext();

    Outcome getForRect(Rect rect);

    Outcome getLast();

    Outcome getForRectAlt(Rect rect);

    Outcome fetchByCode(int key);

    Outcome fetchForState(IntHolder stateHolder);

    Outcome drawImage(ViewProvider image, Rect rect, AnchorConstants anchor);

    Outcome drawText(Point text, Rect rect, AnchorConstants anchor, FadeEffect colour, ViewFactory font, StyleConstants style);

    Outcome fillRect(Rect rect, FadeEffect colour);

    Outcome drawLine(Position a, Position b, FadeEffect colour);
}
