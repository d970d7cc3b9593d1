package hashing;

/**
 * Hash step shared by data classes: (acc + value.hashCode()) * multiplier, 0 for null.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int mix(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
