package collections;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/** Kotlin's range helpers: coerceIn of a float, and the index overflow of an indexed loop. */
public final class Bounds {
    private Bounds() {
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
