package app.errors;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    private Failures() {
    }

    /** A value of a closed set of types that none of the branches handled. */
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
