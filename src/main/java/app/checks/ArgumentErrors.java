package app.checks;

/** A required argument that is missing: fails with IllegalArgumentException. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void missing(String message) {
        throw new IllegalArgumentException(message);
    }
}
