package collections;

import java.util.Collection;

/**
 * Capacity for a list built from an iterable, for Java callers.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
