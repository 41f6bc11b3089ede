// Stands in for the support collections library's null-safe equality helper.
package unnamed;

public class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
