package collections;

import java.util.List;

/**
 * List helpers for Java callers.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** The first element; throws NoSuchElementException for an empty list. */
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
