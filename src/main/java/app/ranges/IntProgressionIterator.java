/*
 * Walks an int progression from first by step and returns each value in turn. It detects the end
 * only when a value exactly equals last.
 */
package app.ranges;

import app.checks.Preconditions;
import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasNextValue;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasNext = true;
        // The iterator is empty when a positive step starts above last, or a non-positive step
        // starts below it, as in (1, 0, 1). Then nextValue is set to last, so nextInt takes the
        // end branch and fails.
        if (step <= 0 ? first < last : first > last) {
            hasNext = false;
        }
        this.hasNextValue = hasNext;
        this.nextValue = hasNext ? first : last;
    }

    public final boolean hasNext() {
        return this.hasNextValue;
    }

    public final int nextInt() {
        int value = this.nextValue;
        if (value == this.end) {
            // The last element is returned once, then the iterator is exhausted.
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                Preconditions.failNoSuchElement();
                return 0;
            }
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
