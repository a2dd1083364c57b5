/**
 * Each operation returns an Outcome as its result.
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

    Outcome buildFor(ViewProvider host, Rect rect, AnchorConstants anchor);

    Outcome buildWith(Point origin, Rect rect, AnchorConstants anchor, FadeEffect fade, ViewFactory factory, StyleConstants style);

    Outcome prepare(Rect rect, FadeEffect fade);

    Outcome merge(Position a, Position b, FadeEffect fade);
}
