package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's == for Java callers: null-safe equals, handing on to kotlin's Intrinsics. */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
