/*
 * Clamps a float into [min, max]; for example, 1.5 with bounds 0 and 1 gives 1, and kotlin throws
 * when min exceeds max.
 */
package numeric;

import kotlin.ranges.RangesKt;

/** Range clamps (kotlin.ranges.coerceIn). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
