package d2;

/**
 * The compiler's shared outlines of string-building and hash-folding steps that data classes'
 * toString and hashCode call.
 */
public final class a_2 {
    private a_2() {
    }

    /** One hash-folding step: (value.hashCode() + hash) * multiplier. */
    public static int i(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** prefix + value + suffix */
    public static String n(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** text + value */
    public static String p(String text, long value) {
        return text + value;
    }

    /** builder + first + second, as a string */
    public static String t(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
