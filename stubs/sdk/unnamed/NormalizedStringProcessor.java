// Stands in for a library's handler of trimmed, lower-cased strings; does nothing with them.
package unnamed;

public class NormalizedStringProcessor {
    public static void process(String value) {
    }
}
