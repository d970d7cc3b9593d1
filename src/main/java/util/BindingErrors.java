package util;

/**
 * Throw helper of the hand-written view bindings: a required view that is missing from the
 * inflated layout ends the bind with a NullPointerException naming its id.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }
}
