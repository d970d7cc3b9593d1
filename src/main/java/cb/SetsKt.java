package cb;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Set helpers of the Kotlin standard library, under the name the selection code calls them by. */
public final class SetsKt {
    private SetsKt() {
    }

    /** The first element, or null when there is none. */
    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** A new mutable set of the elements, in their order. */
    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    /** Adds every element to destination and returns it. */
    public static Collection copyInto(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }
}
