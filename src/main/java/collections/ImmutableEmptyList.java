package collections;

import kotlin.collections.EmptyList;

/** Kotlin's shared empty list under the name the lyrics view reads. */
public final class ImmutableEmptyList {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private ImmutableEmptyList() {
    }
}
