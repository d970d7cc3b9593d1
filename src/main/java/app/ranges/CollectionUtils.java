package app.ranges;

import kotlin.ranges.RangesKt;

/** Kotlin's range clamps under the name the collection screens call them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** value held within [min, max] (RangesKt.coerceIn). */
    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
