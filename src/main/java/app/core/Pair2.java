/*
 * Keeps two fixed references whose equality, hash and text all depend on both values, in order.
 */
package app.core;

/**
 * Two values kept together, read back as first and second.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        // Objects.equals accepts null values, and order matters: (a, b) never equals (b, a) unless
        // a equals b.
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null hashes as 0; Integers 1 and 2 give 1 * 31 + 2 = 33.
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
