/*
 * Accepts a file name that starts with the default prefix from FilePrefixes or with the given
 * prefix; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
  public final String prefix;

  public PrefixFilenameFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith(FilePrefixes.getDefaultPrefix()) || name.startsWith(prefix);
  }
}
