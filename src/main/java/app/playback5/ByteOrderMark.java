/*
 * Holds byte-order-mark constants for UTF-8 and both UTF-16 byte orders, a prefix test over byte
 * arrays, and a strict decoder that returns null instead of substituting bad bytes. A caller can
 * test a prefix and then decode from the offset just past it.
 */
package app.playback5;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.Collection;
import java.util.Iterator;

public abstract class ByteOrderMark {
    public static final byte[] UTF8_BOM = {-17, -69, -65};
    public static final byte[] UTF16_BE_BOM = {-2, -1};
    public static final byte[] UTF16_LE_BOM = {-1, -2};

    /**
     * Decodes from offset to the end of the array. Malformed or unmappable input makes the method
     * return null rather than insert replacement characters.
     */
    public static String decode(byte[] bytes, int offset, Charset charset) {
        try {
            return charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes, offset, bytes.length - offset)).toString();
        } catch (CharacterCodingException unused) {
            return null;
        }
    }

    /**
     * Compares index by index over 0..prefix.length-1. An empty prefix gives an empty range, so
     * the result is true for any array.
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes.length >= prefix.length) {
            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, prefix.length - 1);
            if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int index = ((kotlin.collections.IntIterator) iterator).nextInt();
                    if (bytes[index] != prefix[index]) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
