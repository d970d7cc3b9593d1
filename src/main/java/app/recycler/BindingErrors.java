package app.recycler;

/**
 * The failure of a hand-written view binding whose layout lacks a required view.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    /** Throws NullPointerException with message ("Missing required view with ID: ..."). */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissingView(String message) {
        throw new NullPointerException(message);
    }
}
