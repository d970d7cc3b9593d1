/*
 * Holds one shared, read-only empty list, taken once from Kotlin's emptyList when the class loads.
 */
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shared empty, read-only list. */
public final class EmptyCollections {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
