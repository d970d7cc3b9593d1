package app.collections;

import java.util.List;

import kotlin.collections.EmptyList;

/** Kotlin's shared empty list (emptyList()). */
public final class EmptyListValue {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyListValue() {
    }
}
