/*
 * FileFilter that accepts exactly the files that File.isHidden does not report as hidden.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class NonHiddenFileFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return !file.isHidden();
    }
}
