package unnamed;

/**
 * Adds nothing to PlaceholderBase; its behaviour comes wholly from there.
 */
public class PlaceholderSubclass extends PlaceholderBase {
}
