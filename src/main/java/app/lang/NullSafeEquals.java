package app.lang;

import kotlin.jvm.internal.Intrinsics;

/** Equality that treats two nulls as equal: Kotlin's Intrinsics.areEqual. */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
