package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality and the lateinit guard, handed on to kotlin.jvm.internal.Intrinsics.
 */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws the error for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
