package app.viewcompat;

/** Argument checks of the view helpers. */
public final class Checks {
    private Checks() {
    }

    /** A broken argument requirement: IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
