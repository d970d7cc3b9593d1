package text;

/** Pieces of toString() methods and of messages built from a value and fixed text. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishToString(StringBuilder builder, Object value, String suffix) {
        return appendValue(builder, value, suffix);
    }

    public static String surround(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
