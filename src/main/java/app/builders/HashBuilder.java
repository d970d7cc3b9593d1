package app.builders;

/**
 * Pieces of the generated equals/hashCode/toString code of value classes.
 */
public final class HashBuilder {

    private HashBuilder() {
    }

    /** A toString under way: prefix, the value, then the separator before the next field. */
    public static StringBuilder start(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    /** One step of a hash: (hash + hash of value) times multiplier. */
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
