/*
 * Mutable pair of a byte tag and an int count.
 */
package unnamed;

public class ByteIntPair {
    public byte tag;
    public int count;
}
