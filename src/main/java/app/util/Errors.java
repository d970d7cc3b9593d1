package app.util;

public final class Errors {
    private Errors() {
    }

    /** A required view is missing from an inflated layout. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
