/*
 * Two equivalent wrappers for Kotlin's null-safe equality.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality (Kotlin ==). */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    /**
     * True when both are null, false when only one is, otherwise a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
