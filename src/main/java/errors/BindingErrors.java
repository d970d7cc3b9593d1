package errors;

/**
 * Throw helpers shared by view bindings, value classes and bundle building. Each one throws; the
 * code after a call is never reached.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    /** A required view is missing from an inflated layout. */
    public static void missingView(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** A required constructor value was null. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /**
     * A bundle value of a type a Bundle cannot hold, e.g. failWithKey("Illegal value type ", name,
     * " for key \"", key, '"').
     */
    public static void failWithKey(String prefix, String typeName, String middle, String key, int end) {
        throw new IllegalArgumentException(prefix + typeName + middle + key + (char) end);
    }
}
