package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetBuilder {
    private SetBuilder() {
    }

    /** A read-only set of the elements, in their order. */
    public static Set of(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
