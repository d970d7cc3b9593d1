package app.format;

/**
 * Code fragments shared by data classes' hashCode and toString methods.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** (acc + value.hashCode()) * multiplier; a null value adds 0. */
    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** prefix + value + suffix. */
    public static String describeInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String finishString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
