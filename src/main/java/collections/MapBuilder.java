package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapBuilder {
    private MapBuilder() {
    }

    /** A read-only map of the pairs, in their order; a later pair with the same key wins. */
    public static Map of(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
