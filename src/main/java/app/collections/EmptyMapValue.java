package app.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The shared empty, read-only map. */
public final class EmptyMapValue {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMapValue() {
    }
}
