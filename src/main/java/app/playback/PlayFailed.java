/*
 * A PlaybackError that carries the exception that stopped the current item and compares by value
 * on that exception.
 */
package app.playback;

/**
 * The current item could not be played; cause says why.
 */
public final class PlayFailed extends PlaybackError {
    public final Exception cause;

    public PlayFailed(Exception cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        // Kotlin's areEqual treats two nulls as equal, so two instances with null causes match.
        return this == other || other instanceof PlayFailed
                && kotlin.jvm.internal.Intrinsics.areEqual(cause, ((PlayFailed) other).cause);
    }

    @Override
    public int hashCode() {
        // A null cause hashes to 0, which keeps hashCode consistent with equals.
        return cause == null ? 0 : cause.hashCode();
    }

    @Override
    public String toString() {
        return "PlayFailed(cause=" + cause + ")";
    }
}
