package diagnostics;

/** Failed checks. Each one throws; the code after a call is not reached. */
public final class Logger {
    private Logger() {
    }

    /** A failed argument check (Kotlin require). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed state check (Kotlin check / error). */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
