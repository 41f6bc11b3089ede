/*
 * Orders byte arrays by length, shortest first; lengths 3 and 5 give -2.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]> {

  @Override
  public int compare(byte[] left, byte[] right) {
    return left.length - right.length;
  }
}
