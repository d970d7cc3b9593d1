package app.jvm;

import kotlin.jvm.internal.Intrinsics;

/** kotlin's Intrinsics.areEqual: equals that lets either side be null. */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
