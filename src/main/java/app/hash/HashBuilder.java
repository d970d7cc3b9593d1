package app.hash;

/**
 * Steps of a data class's hashCode: each adds one field's hash to the running value, then multiplies.
 */
public final class HashBuilder {
    private HashBuilder() {}

    /** (hash + Long.hashCode(value)) * multiplier */
    public static int addLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** (hash + value.hashCode()) * multiplier */
    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
