/**
 * Base of the drawable and data layers.
 */
public class Layer {
}
