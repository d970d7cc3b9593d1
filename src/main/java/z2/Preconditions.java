package z2;

/** The failure of a range check (Kotlin's checkRadix): the message followed by the range. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void invalidRange(String message, Object range) {
        throw new IllegalArgumentException(message + range);
    }
}
