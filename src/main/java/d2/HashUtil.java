/*
 * Static helpers that place a value between a prefix and a suffix for text, and build the
 * exception for an index outside a list.
 */
package d2;

import java.util.List;

/** Pieces of toString() methods and of error messages. */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * Appends value and then suffix to the caller's builder, which keeps them, and returns the
     * text of the whole builder.
     */
    public static String append(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String buildMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The exception for an index outside list. */
    public static IndexOutOfBoundsException indexOutOfBounds(List<?> list, int index) {
        // For index 5 on a list of 3 items the message reads Index: 5, Size: 3.
        return new IndexOutOfBoundsException("Index: " + index + ", Size: " + list.size());
    }
}
