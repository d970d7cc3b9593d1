package app.text;

/** toString() of a one-field data class: prefix + value + suffix. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
