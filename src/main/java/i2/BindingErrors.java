package i2;

/**
 * Throw helpers for a missing required value or view. Each one throws a NullPointerException with
 * the given message; the code after a call is never reached.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissingView(String message) {
        throw new NullPointerException(message);
    }
}
