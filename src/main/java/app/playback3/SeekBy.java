/*
 * Queue command carrying a single millisecond delta, which alone decides equality and hashing.
 */
package app.playback3;

public final class SeekBy implements QueueCommand {
    public final long deltaMs;

    public SeekBy(long deltaMs) {
        this.deltaMs = deltaMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekBy)) {
            return false;
        }
        return this.deltaMs == ((SeekBy) obj).deltaMs;
    }

    @Override
    public final int hashCode() {
        // A delta of -1 hashes to 0, the same as a delta of 0, because its high and low 32-bit
        // halves are identical and cancel under XOR.
        return Long.hashCode(this.deltaMs);
    }

    @Override
    public final String toString() {
        return "SeekBy(deltaMs=" + this.deltaMs + ")";
    }
}
