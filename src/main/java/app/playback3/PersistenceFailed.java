/*
 * ExecutionResult reporting a persistence failure, carrying a non-null cause; equality and hashing
 * depend only on that cause.
 */
package app.playback3;

import app.lang.NullSafeEquals;

public final class PersistenceFailed implements ExecutionResult {
    public final Exception cause;

    public PersistenceFailed(Exception cause) {
        // getClass() rejects a null cause with NullPointerException, so hashCode can call
        // cause.hashCode() without a check.
        cause.getClass();
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PersistenceFailed)) return false;
        PersistenceFailed that = (PersistenceFailed) other;
        return NullSafeEquals.areEqual(cause, that.cause);
    }

    @Override
    public int hashCode() {
        int result = cause.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PersistenceFailed(" +
                "cause=" + cause + ")";
    }
}
