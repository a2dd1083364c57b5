/**
 * A colour, as 0xRRGGBB.
 */
public class FadeEffect {
    public int rgb = 0;

    public FadeEffect() {
    }

    public FadeEffect(int rgb) {
        this.rgb = rgb;
    }
}
