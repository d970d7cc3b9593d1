package cb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under its minified holder name. */
public final class t_2 {
    /** EmptyList.INSTANCE, the list kotlin's emptyList() gives */
    public static final List p = CollectionsKt.emptyList();

    private t_2() {
    }
}
