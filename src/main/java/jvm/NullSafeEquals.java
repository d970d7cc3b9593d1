package jvm;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's check of a lateinit property read before it was set. */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
