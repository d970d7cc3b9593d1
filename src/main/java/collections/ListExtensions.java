package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's firstOrNull and lastOrNull of a list: null for an empty list. */
public final class ListExtensions {
    private ListExtensions() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
