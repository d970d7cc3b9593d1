package collections;

import java.util.List;

/**
 * List helpers of the Kotlin standard library.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
