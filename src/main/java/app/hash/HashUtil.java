package app.hash;

import java.util.Iterator;

/**
 * Code fragments shared by data classes' hashCode methods, list keys and checks.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** (acc + value.hashCode()) * multiplier; a null value adds 0. */
    public static int combine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A stable key such as "playlist:12". */
    public static String prefixed(String prefix, long id) {
        return prefix + id;
    }

    /** A stable key such as "smart:RecentlyAdded". */
    public static String prefixedName(String prefix, String name) {
        return prefix + name;
    }

    /** The error for a collection that was required to be empty; names its first element. */
    public static IllegalArgumentException toException(Iterator iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
