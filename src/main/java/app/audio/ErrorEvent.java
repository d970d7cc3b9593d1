/*
 * Wraps an ExternalPlaybackFailure as a PlaybackSource so that handleEvent can turn it into an
 * ERROR UI state; equality, hashing and text all delegate to the wrapped failure.
 */
package app.audio;

public final class ErrorEvent implements PlaybackSource {
    public final ExternalPlaybackFailure failure;

    public ErrorEvent(ExternalPlaybackFailure externalPlaybackFailure) {
        this.failure = externalPlaybackFailure;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent)) {
            return false;
        }
        return this.failure.equals(((ErrorEvent) other).failure);
    }

    public final int hashCode() {
        return this.failure.hashCode();
    }

    public final String toString() {
        return "Error(failure=" + this.failure + ")";
    }
}
