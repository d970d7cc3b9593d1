package compat;

/** Failed checks of library glue code. Each one throws; the code after a call is not reached. */
public final class Logger {
    private Logger() {
    }

    /** prefix + value + suffix as an IllegalStateException, e.g. a view without a NavController. */
    public static void logError(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** prefix + value + suffix as an IllegalStateException (a failed check). */
    public static void failWithValue(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** A failed argument check, e.g. a BitmapDrawable without a bitmap. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
