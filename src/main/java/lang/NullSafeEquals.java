package lang;

/** Equality that lets null equal null, as Kotlin's == does. */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
