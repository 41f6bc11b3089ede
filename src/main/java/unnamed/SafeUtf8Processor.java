/*
 * Validates, decodes and encodes UTF-8 over plain byte arrays, working on signed Java bytes. Each
 * routine first takes a fast pass over a leading ASCII run, then handles multi-byte sequences of
 * two, three or four bytes. Validation returns a status code, decoding throws when a sequence is
 * cut off by the range end, and array encoding throws on lone surrogates or a full output array.
 * ByteBuffer encoding is left to the base class's default.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzuv;

import java.nio.ByteBuffer;

public final class SafeUtf8Processor extends Utf8Processor {

    /**
     * Scans bArr from i2 up to the limit i3. It returns 0 when every sequence is complete and well
     * formed and -1 on a malformed one. A sequence cut short by i3 returns either the two-byte
     * lead itself or the result of Utf8Utils.decodeUtf8 on the remaining bytes.
     */
    @Override
    public final int partialIsValidUtf8(int i, byte[] bArr, int i2, int i3) {
        int i4 = i2;
        // Skips the leading run of non-negative (ASCII) bytes. If that run reaches i3, the range
        // is valid.
        while (i4 < i3 && bArr[i4] >= 0) {
            i4++;
        }
        if (i4 >= i3) {
            return 0;
        }
        while (i4 < i3) {
            int i6 = i4 + 1;
            byte b = bArr[i4];
            if (b < 0) {
                // Leads below -32 (up to 0xDF) start two-byte sequences. Leads below -62 (0xC2)
                // are rejected, and the follow byte must be at most -65, the range 0x80 to 0xBF.
                if (b < -32) {
                    if (i6 >= i3) {
                        return b;
                    }
                    if (b >= -62) {
                        i4 = i6 + 1;
                        if (bArr[i6] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (b < -16) {
                    if (i6 >= i3 - 1) {
                        return Utf8Utils.decodeUtf8(bArr, i6, i3);
                    }
                    int i7 = i6 + 1;
                    byte b2 = bArr[i6];
                    if (b2 <= -65 && ((b != -32 || b2 >= -96) && (b != -19 || b2 < -96))) {
                        i4 = i7 + 1;
                        if (bArr[i7] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                } else if (i6 >= i3 - 2) {
                    return Utf8Utils.decodeUtf8(bArr, i6, i3);
                } else {
                    int i8 = i6 + 1;
                    byte b3 = bArr[i6];
                    if (b3 > -65 || (((b << 28) + (b3 + 112)) >> 30) != 0) {
                        return -1;
                    }
                    int i9 = i8 + 1;
                    if (bArr[i8] > -65) {
                        return -1;
                    }
                    i6 = i9 + 1;
                    if (bArr[i9] > -65) {
                        return -1;
                    }
                }
            }
            // Reached after an ASCII byte or a complete four-byte sequence. The shorter sequences
            // jump back through continue with i4 already advanced.
            i4 = i6;
        }
        return 0;
    }

    /**
     * Decodes i2 bytes starting at i into a String. It throws zzuv.h() when a multi-byte lead has
     * too few bytes left before i + i2.
     */
    @Override
    public final String decodeUtf8(byte[] bArr, int i, int i2) throws zzuv {
        // OR-ing the three values gives a negative result if any one is negative. For example,
        // length 10, i 8 and i2 5 give 10 - 8 - 5 = -3, so this throws.
        if ((i | i2 | ((bArr.length - i) - i2)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bArr.length), Integer.valueOf(i), Integer.valueOf(i2)));
        }
        int i3 = i;
        int i4 = i + i2;
        // One char per input byte is the most ever needed: a four-byte sequence yields two chars,
        // still fewer than its bytes.
        char[] cArr = new char[i2];
        int i5 = 0;
        // Fast path copies bytes one char each until isOneByte first refuses one.
        while (i3 < i4) {
            byte b = bArr[i3];
            if (!Utf8Decoder.isOneByte(b)) {
                break;
            }
            i3++;
            Utf8Decoder.putOneByteUnchecked(b, cArr, i5);
            i5++;
        }
        int i6 = i3;
        int i7 = i5;
        while (i6 < i4) {
            int i8 = i6 + 1;
            byte b2 = bArr[i6];
            if (Utf8Decoder.isOneByte(b2)) {
                int i9 = i7 + 1;
                Utf8Decoder.putOneByteUnchecked(b2, cArr, i7);
                i7 = i9;
                i6 = i8;
                // After one single-byte char, the rest of that run is copied in a tight loop
                // before the next classification.
                while (i6 < i4) {
                    byte b3 = bArr[i6];
                    if (!Utf8Decoder.isOneByte(b3)) {
                        break;
                    }
                    i6++;
                    Utf8Decoder.putOneByteUnchecked(b3, cArr, i7);
                    i7++;
                }
            } else if (Utf8Decoder.isTwoByte(b2)) {
                if (i8 >= i4) {
                    throw zzuv.h();
                }
                Utf8Decoder.putTwoBytesUnchecked(b2, bArr[i8], cArr, i7);
                i7++;
                i6 = i8 + 1;
            } else if (Utf8Decoder.isThreeByte(b2)) {
                if (i8 >= i4 - 1) {
                    throw zzuv.h();
                }
                int i10 = i8 + 1;
                Utf8Decoder.putThreeBytesUnchecked(b2, bArr[i8], bArr[i10], cArr, i7);
                i7++;
                i6 = i10 + 1;
            } else if (i8 >= i4 - 2) {
                throw zzuv.h();
            } else {
                int i11 = i8 + 1;
                byte b4 = bArr[i8];
                int i12 = i11 + 1;
                Utf8Decoder.putFourBytesUnchecked(b2, b4, bArr[i11], bArr[i12], cArr, i7);
                i6 = i12 + 1;
                // The four-byte case fills two output chars, so the index moves by two.
                i7 = i7 + 1 + 1;
            }
        }
        // Only the i7 chars written are kept; the unused tail of the i2-sized array is dropped.
        return new String(cArr, 0, i7);
    }

    @Override
    public final void encodeUtf8(CharSequence charSequence, ByteBuffer byteBuffer) {
        Utf8Processor.encodeUtf8Default(charSequence, byteBuffer);
    }

    /**
     * Writes charSequence as UTF-8 into bArr between offset i and i + i2. It returns the offset
     * just past the last byte written, not a byte count. For example, offset 5 and "é" return 7.
     */
    @Override
    public final int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        int i3;
        char charAt;
        int i4;
        char c;
        int length = charSequence.length();
        int i5 = i + i2;
        int i6 = 0;
        // Copies leading chars below 128 one byte each while there is room. If all of them fit,
        // the end offset is simply i + length.
        while (i6 < length && (i4 = i6 + i) < i5 && (charAt = charSequence.charAt(i6)) < 128) {
            bArr[i4] = (byte) charAt;
            i6++;
        }
        if (i6 == length) {
            return i + length;
        }
        int i7 = i + i6;
        while (i6 < length) {
            char charAt2 = charSequence.charAt(i6);
            // Non-ASCII chars go through the multi-byte cases. So does an ASCII char when the
            // output is full, which then ends in the out-of-bounds branch.
            if (charAt2 >= 128 || i7 >= i5) {
                if (charAt2 < 2048 && i7 <= i5 - 2) {
                    int i8 = i7 + 1;
                    // 960 and 480 keep only their low byte, 0xC0 or 0xE0, as the lead marker, and
                    // '?' is 63, the six payload bits. For "é" (233) this writes 3 | 0xC0 = 0xC3,
                    // then 41 | 0x80 = 0xA9.
                    bArr[i7] = (byte) ((charAt2 >>> 6) | 960);
                    i7 = i8 + 1;
                    bArr[i8] = (byte) ((charAt2 & '?') | 128);
                } else if ((charAt2 < 55296 || 57343 < charAt2) && i7 <= i5 - 3) {
                    int i9 = i7 + 1;
                    bArr[i7] = (byte) ((charAt2 >>> 12) | 480);
                    int i10 = i9 + 1;
                    bArr[i9] = (byte) (((charAt2 >>> 6) & 63) | 128);
                    i7 = i10 + 1;
                    bArr[i10] = (byte) ((charAt2 & '?') | 128);
                } else if (i7 <= i5 - 4) {
                    i3 = i6 + 1;
                    if (i3 == charSequence.length()) {
                        throw new UnpairedSurrogateException(i6 - 1, length);
                    }
                    c = charSequence.charAt(i3);
                    if (!Character.isSurrogatePair(charAt2, c)) {
                        throw new UnpairedSurrogateException(i6, length);
                    }
                    int codePoint = Character.toCodePoint(charAt2, c);
                    int i11 = i7 + 1;
                    bArr[i7] = (byte) ((codePoint >>> 18) | 240);
                    int i12 = i11 + 1;
                    bArr[i11] = (byte) (((codePoint >>> 12) & 63) | 128);
                    int i13 = i12 + 1;
                    bArr[i12] = (byte) (((codePoint >>> 6) & 63) | 128);
                    i7 = i13 + 1;
                    bArr[i13] = (byte) ((codePoint & 63) | 128);
                    i6 = i3;
                } else if (55296 <= charAt2 && charAt2 <= 57343 && ((i3 = i6 + 1) == charSequence.length() || !Character.isSurrogatePair(charAt2, charSequence.charAt(i3)))) {
                    throw new UnpairedSurrogateException(i6, length);
                } else {
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append(charAt2).append(" at index ").append(i7).toString());
                }
            } else {
                i3 = i7 + 1;
                bArr[i7] = (byte) charAt2;
                i7 = i3;
            }
            i6++;
        }
        return i7;
    }
}
