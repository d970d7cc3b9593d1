/*
 * Failed outcome of a ResultState: a Resource describing the message, plus an optional cause. Two
 * failures are equal when both parts match.
 */
package app.resource;

import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> implements ResultState<T> {
    public final Resource resource;
    public final Throwable cause;

    public Failure(Resource resource, Throwable cause) {
        this.resource = resource;
        this.cause = cause;
    }

    /**
     * Leaves cause null for failures that carry no exception.
     */
    public Failure(Resource resource) {
        this(resource, (Throwable) null);
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failure)) {
            return false;
        }
        Failure other = (Failure) o;
        return Intrinsics.areEqual(this.resource, other.resource) && Intrinsics.areEqual(this.cause, other.cause);
    }

    @Override
    public final int hashCode() {
        // resource must be non-null because it is dereferenced here; a null cause hashes as 0.
        int result = this.resource.hashCode() * 31;
        Throwable th = this.cause;
        return result + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        // Prints the resource under the label message, not resource.
        return "Failure(message=" + this.resource + ", cause=" + this.cause + ")";
    }
}
