package recycler;

/**
 * Helpers of the list adapters: a missing view in an item layout throws; a rejected request is
 * reported (logged) and the caller goes on.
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

    /** A request the other side refused: logs prefix followed by the response. */
    public static void reject(Object response, String prefix) {
        android.util.Log.w("AM-Library", prefix + response);
    }
}
