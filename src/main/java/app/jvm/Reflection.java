/*
 * Hands a Java class to Kotlin's reflection and returns the KClass that
 * kotlin.jvm.internal.Reflection gives for it.
 */
package app.jvm;

import kotlin.reflect.KClass;

/** kotlin's Reflection.getOrCreateKotlinClass. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
