// Stands in for the empty base class of PlaceholderSubclass.
package unnamed;

public class PlaceholderBase {
}
