package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List look-ups that answer null outside the list instead of throwing. */
public final class ListAccess {
    private ListAccess() {
    }

    public static Object elementOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
