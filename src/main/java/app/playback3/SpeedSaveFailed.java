/*
 * Internal event carrying one exception; two events are equal only if their exceptions are equal.
 */
package app.playback3;

public final class SpeedSaveFailed implements InternalEvent {
    public final Exception failure;

    public SpeedSaveFailed(Exception failure) {
        this.failure = failure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedSaveFailed)) {
            return false;
        }
        // failure must be non-null. Throwable does not override equals, so unless the exception
        // class does, only the same exception object makes two events equal.
        return this.failure.equals(((SpeedSaveFailed) obj).failure);
    }

    @Override
    public final int hashCode() {
        return this.failure.hashCode();
    }

    @Override
    public final String toString() {
        return "SpeedSaveFailed(failure=" + this.failure + ")";
    }
}
