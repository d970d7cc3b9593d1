/*
 * Static helper that gives Java code Kotlin's equality check; the private constructor blocks
 * instances.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality (Kotlin ==). */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Both null gives true; otherwise a.equals(b) decides, so a null first argument never
        // throws.
        return Intrinsics.areEqual(a, b);
    }
}
