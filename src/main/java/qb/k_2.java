package qb;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under the short name the data classes' equals call it by; hands on
 * to the library.
 */
public final class k_2 {
    private k_2() {
    }

    /** Intrinsics.areEqual: null-safe equals */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
