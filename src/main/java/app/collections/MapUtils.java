package app.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    /** A map from kotlin.Pair entries; a later pair with the same key wins. */
    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
