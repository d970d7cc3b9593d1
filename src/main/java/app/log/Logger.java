package app.log;

/**
 * The shared throw helpers of the precondition checks: callers write {@code Logger.error(msg);
 * throw null;}, so each method always throws and never returns.
 */
public final class Logger {

    private Logger() {
    }

    /** A failed require(): the argument was wrong. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check() or checkNotNull(): the state was wrong. */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    /** An operation the object does not support. */
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** The else branch of an exhaustive when that no value reaches. */
    public static void unmatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
