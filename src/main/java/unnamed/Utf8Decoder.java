/*
 * Static helpers that decode UTF-8 sequences into a char array at a given index and throw the zzuv
 * from zzuv.h() on malformed input. The is-tests classify lead bytes, the decode methods check
 * continuation bytes and write chars, and the put and handle methods only forward.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzuv;

public final class Utf8Decoder {
    public static void putOneByte(byte b, char[] chars, int i) {
        chars[i] = (char) b;
    }

    public static void putOneByteUnchecked(byte b, char[] chars, int i) {
        putOneByte(b, chars, i);
    }

    public static boolean isOneByte(byte b) {
        return isAscii(b);
    }

    public static boolean isTwoBytes(byte b) {
        return isTwoByteLead(b);
    }

    public static boolean isThreeBytes(byte b) {
        return isThreeByteLead(b);
    }

    public static void decodeTwoBytes(byte b, byte b2, char[] chars, int i) throws zzuv {
        if (b < (byte) -62 || isNotContinuation(b2)) {
            throw zzuv.h();
        }
        chars[i] = (char) (((b & 31) << 6) | (b2 & 63));
    }

    public static void handleTwoBytes(byte b, byte b2, char[] chars, int i) throws zzuv {
        decodeTwoBytes(b, b2, chars, i);
    }

    public static void handleThreeBytes(byte b, byte b2, byte b3, char[] chars, int i) throws zzuv {
        decodeThreeBytes(b, b2, b3, chars, i);
    }

    public static void handleFourBytes(byte b, byte b2, byte b3, byte b4, char[] chars, int i) throws zzuv {
        decodeFourBytes(b, b2, b3, b4, chars, i);
    }

    public static void decodeThreeBytes(byte b, byte b2, byte b3, char[] chars, int i) throws zzuv {
        // Also rejects lead 0xE0 with b2 below 0xA0 (overlong) and lead 0xED with b2 from 0xA0
        // (surrogates). For example, E2 82 AC gives 0x20AC.
        if (isNotContinuation(b2) || (b == (byte) -32 && b2 < (byte) -96) || (b == (byte) -19 && b2 >= (byte) -96) || isNotContinuation(b3)) {
            throw zzuv.h();
        }
        chars[i] = (char) (((b & 15) << 12) | ((b2 & 63) << 6) | (b3 & 63));
    }

    public static void decodeFourBytes(byte b, byte b2, byte b3, byte b4, char[] chars, int i) throws zzuv {
        // The shift test keeps the value within 0x10000 to 0x10FFFF. It rejects, for example, F0
        // with b2 below 0x90 and F4 with b2 from 0x90.
        if (isNotContinuation(b2) || (((b << 28) + (b2 + 112)) >> 30) != 0 || isNotContinuation(b3) || isNotContinuation(b4)) {
            throw zzuv.h();
        }
        // For example, F0 9F 98 80 gives 0x1F600, written as 0xD83D then 0xDE00. 55232 is 0xD800
        // minus 0x40, and chars needs room at i+1.
        int i2 = (((b & 7) << 18) | ((b2 & 63) << 12)) | ((b3 & 63) << 6) | (b4 & 63);
        // split the code point into a surrogate pair
        chars[i] = (char) ((i2 >>> 10) + 55232);
        chars[i + 1] = (char) ((i2 & 1023) + 56320);
    }

    public static boolean isAscii(byte b) {
        return b >= (byte) 0;
    }

    /**
     * Each lead test bounds only from above, so the tests separate lead kinds only when checked in
     * the order one, two, three. Continuation bytes also pass this test and are then rejected by b
     * < -62.
     */
    public static boolean isTwoByteLead(byte b) {
        return b < (byte) -32;
    }

    public static boolean isThreeByteLead(byte b) {
        return b < (byte) -16;
    }

    public static boolean isNotContinuation(byte b) {
        return b > (byte) -65;
    }
}
