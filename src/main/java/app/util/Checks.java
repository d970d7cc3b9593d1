package app.util;

import kotlin.NoWhenBranchMatchedException;

public final class Checks {
    private Checks() {
    }

    /** A `when` met a case it does not list. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
