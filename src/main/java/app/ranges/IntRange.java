/*
 * A closed int range first..last whose equality and hash use only the two bounds, with every empty
 * range treated as equal.
 */
package app.ranges;

public final class IntRange extends IntProgression {

    /**
     * This range is empty because first 1 exceeds last 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges compare equal whatever their bounds, so 5..1 equals 1..0.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression range = (IntRange) other;
                if (!(this.first == range.first && this.last == range.last)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1 to match equals. A non-empty range such as 2..5
            // hashes to 2*31+5 = 67.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }
}
