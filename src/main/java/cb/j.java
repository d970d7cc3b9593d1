package cb;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** kotlin.collections array functions under their minified holder name. */
public final class j {
    private j() {
    }

    /**
     * Returns destination itself, now holding every element added in array order.
     */
    public static <T, C extends Collection<? super T>> C F(T[] elements, C destination) {
        return ArraysKt.toCollection(elements, destination);
    }

    public static <T> List<T> I(T[] elements) {
        return ArraysKt.toList(elements);
    }

    /**
     * Duplicates are dropped, and iteration keeps the order in which elements first appear.
     */
    public static <T> Set<T> J(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
