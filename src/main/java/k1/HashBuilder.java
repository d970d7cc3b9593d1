package k1;

/**
 * Code fragments shared by data classes' hashCode and toString methods.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    /** (acc + value.hashCode()) * multiplier; a null value adds 0. */
    public static int hash(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix). */
    public static StringBuilder builder(String prefix, String first, String separator, String second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }
}
