/*
 * Holds one AtomicInteger starting at zero; the constructor's variant argument chooses a branch
 * but never changes the result.
 */
package app.dispatch2;

import java.util.concurrent.atomic.AtomicInteger;

public final class RevisionCounter {

    public final AtomicInteger counter;

    public RevisionCounter(int variant) {
        // Both variants start from zero.
        switch (variant) {
            case 1:
                counter = new AtomicInteger(0);
                return;
            default:
                counter = new AtomicInteger(0);
                return;
        }
    }
}
