package recycler;

/**
 * Throw helpers of the list adapters: a missing view in an item layout, or a rejected request.
 * Each one throws; the code after a call is never reached.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void missingRequiredView(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** A request the other side refused: the message is prefix followed by the response. */
    public static void reject(Object response, String prefix) {
        throw new IllegalStateException(prefix + response);
    }
}
