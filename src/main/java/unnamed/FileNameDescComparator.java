/*
 * Orders files by name in descending order, so "b.txt" comes before "a.txt".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNameDescComparator implements Comparator<File> {
    @Override
    public int compare(File o1, File o2) {
        return o2.getName().compareTo(o1.getName());
    }
}
