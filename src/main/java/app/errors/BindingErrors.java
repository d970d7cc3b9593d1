package app.errors;

/**
 * The failure of a hand-inflated view binding: a view the layout must contain is missing.
 */
public final class BindingErrors {

    private BindingErrors() {
    }

    /** Always throws; callers return right after it. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
