// Stands in for a library's charset constants.
package unnamed;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset DEFAULT = Charset.forName("UTF-8");
}
