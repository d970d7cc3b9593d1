package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics). */
public final class Checks {
    private Checks() {
    }

    /** A lateinit property was read before it was set; always throws. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
