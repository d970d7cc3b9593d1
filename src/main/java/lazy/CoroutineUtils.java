/*
 * Builds kotlin Lazy values whose first-computation guard is chosen by a LazyMode, mapped to
 * kotlin's thread-safety mode.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Lazy values (kotlin.lazy). */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static <T> Lazy<T> lazy(LazyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode.kotlinMode, initializer);
    }

    /**
     * Gives the same result as lazy under a second name.
     */
    public static <T> Lazy<T> createLazy(LazyMode mode, Function0<? extends T> initializer) {
        return lazy(mode, initializer);
    }
}
