package collections;

import kotlin.collections.CollectionsKt;

/** Presizing helper of the Kotlin collections library. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** CollectionsKt.collectionSizeOrDefault: the size of a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
