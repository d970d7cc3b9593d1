package app.util;

/** Failed argument and state checks. Each one throws; the code after a call is not reached. */
public final class Logger {
    private Logger() {
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A stored value that names no known constant. */
    public static void g(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
