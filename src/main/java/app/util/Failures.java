package app.util;

public final class Failures {
    private Failures() {
    }

    /** A value that must be there was null (Kotlin checkNotNull). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
