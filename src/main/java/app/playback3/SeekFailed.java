/*
 * ExecutionResult reporting that a seek to positionMs failed with a non-null cause. Equality
 * requires the same position and matching causes, and hashCode mixes both.
 */
package app.playback3;

import app.lang.NullSafeEquals;

public final class SeekFailed implements ExecutionResult {
    public final long positionMs;
    public final Exception cause;

    public SeekFailed(long positionMs, Exception cause) {
        // getClass() throws NullPointerException for a null cause, which lets hashCode call
        // cause.hashCode() directly.
        cause.getClass();
        this.positionMs = positionMs;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeekFailed)) return false;
        SeekFailed that = (SeekFailed) other;
        return positionMs == that.positionMs
                && NullSafeEquals.areEqual(cause, that.cause);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(positionMs);
        return 31 * result + cause.hashCode();
    }

    @Override
    public String toString() {
        return "SeekFailed(" +
                "positionMs=" + positionMs +
                ", cause=" + cause + ")";
    }

}
