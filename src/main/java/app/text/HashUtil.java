package app.text;

/**
 * Pieces of the generated toString() methods of the data classes: each appends the last field and
 * the closing text to the builder and returns the finished string.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendFieldAndBuild(StringBuilder builder, String label, Object value, String suffix) {
        builder.append(label);
        return appendAndBuild(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, String label, Object value, String suffix) {
        return appendFieldAndBuild(builder, label, value, suffix);
    }

    public static String appendLongAndClose(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWithLong(StringBuilder builder, long value, String suffix) {
        return appendLongAndClose(builder, value, suffix);
    }
}
