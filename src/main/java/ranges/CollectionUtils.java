package ranges;

/**
 * Range helpers of the Kotlin standard library: a value kept within [min, max].
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
