package app.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality, handed on to kotlin.jvm.internal.Intrinsics.
 */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
