package cb;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections map functions under their minified holder name. */
public final class z_2 {
    private z_2() {
    }

    /** The initial capacity of a hash map meant to hold expectedSize entries. */
    public static int v(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> w(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** The value for key; throws NoSuchElementException when the map has none. */
    public static <K, V> V u(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
