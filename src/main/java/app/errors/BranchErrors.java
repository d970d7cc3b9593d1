package app.errors;

import kotlin.NoWhenBranchMatchedException;

/** Failures of a branch over a closed set that matched nothing. */
public final class BranchErrors {
    private BranchErrors() {
    }

    /** A value of a closed set of types that none of the branches handled. */
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A view type the adapter does not know: the message ends with the type. */
    public static void unsupported(int value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
