/*
 * Queue command to move to an absolute position in milliseconds; two commands are equal when their
 * positions match.
 */
package app.playback3;

public final class Seek implements QueueCommand {
    public final long positionMs;

    public Seek(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Seek)) {
            return false;
        }
        return this.positionMs == ((Seek) obj).positionMs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a position such as 5000 hashes to 5000.
        return Long.hashCode(this.positionMs);
    }

    @Override
    public final String toString() {
        return "Seek(positionMs=" + this.positionMs + ")";
    }
}
