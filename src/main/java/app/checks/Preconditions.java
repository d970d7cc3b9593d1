package app.checks;

import java.util.NoSuchElementException;

/**
 * Failure helpers of the iterators.
 */
public final class Preconditions {
    private Preconditions() {}

    /** next() past the end. */
    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }
}
