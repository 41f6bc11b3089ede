/*
 * Copies a slice of a byte array through Arrays.copyOfRange.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayCopier implements ByteRangeCopier {
    public ByteArrayCopier() {
    }

    @Override
    public final byte[] copyRange(byte[] original, int from, int to) {
        // The third argument acts as a length, so from 2 and to 3 copy indices 2 to 4.
        return Arrays.copyOfRange(original, from, to + from);
    }

    public ByteArrayCopier(ByteCopierAccessMarker marker) {
        this();
    }

}
