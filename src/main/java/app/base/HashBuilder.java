package app.base;

/**
 * Hash step shared by data classes: (acc + Boolean.hashCode(value)) * multiplier.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
