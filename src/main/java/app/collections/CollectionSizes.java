package app.collections;

import kotlin.collections.CollectionsKt;

/** Presizing helper of the Kotlin collections library. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** CollectionsKt.collectionSizeOrDefault: the size of a collection, else the default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
