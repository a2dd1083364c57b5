/**
 * Holds a public frame point and a private Config, both set only by the constructor.
 */
class FrameRef extends Layer {
    public Point frame;
    private final Config game;

    FrameRef(final Config game,final Point frame) {
        this.game = game;
        this.frame = frame;
    }
}
