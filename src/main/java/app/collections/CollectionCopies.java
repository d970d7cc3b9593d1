package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Copying helper of the Kotlin collections library. */
public final class CollectionCopies {
    private CollectionCopies() {
    }

    /** CollectionsKt.toList(iterable): an independent copy. */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
