package app.strings;

/**
 * The last step of a generated toString: the final field and the closing text.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String finish(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
