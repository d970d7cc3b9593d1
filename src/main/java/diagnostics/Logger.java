package diagnostics;

/**
 * Shared failure helpers. Each one throws; the code after a call is not reached (R8 put
 * {@code throw null} after the calls it saw never return).
 */
public final class Logger {
    private Logger() {}

    /** A broken requirement (kotlin require): IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A broken state (kotlin check / checkNotNull): IllegalStateException. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A broken state described as prefix + value + suffix: IllegalStateException. */
    public static void failWithValue(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** A failed operation (kotlin error): IllegalStateException. */
    public static void throwFailure(String message) {
        throw new IllegalStateException(message);
    }

    /** An operation the object does not offer: UnsupportedOperationException. */
    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** A failed state check (kotlin error): IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
