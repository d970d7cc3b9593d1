/*
 * A PlaybackQueue value that carries one Resource error. Two instances are equal, and hash alike,
 * exactly when their errors are equal.
 */
package app.playback2;

import app.resource.Resource;

public final class FailedResult implements PlaybackQueue {
    public final Resource error;

    public FailedResult(Resource error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // equals and hashCode both call methods on error, so a null error makes them throw
            // NullPointerException.
            return other instanceof FailedResult && this.error.equals(((FailedResult) other).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.error + ")";
    }
}
