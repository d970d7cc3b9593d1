package app.equality;

/** Equality that lets null equal null, as Kotlin's == does. */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
