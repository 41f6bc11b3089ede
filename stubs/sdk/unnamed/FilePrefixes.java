// Stands in for a library's default file name prefix.
package unnamed;

public class FilePrefixes {
    public static String getDefaultPrefix() {
        return "default";
    }
}
