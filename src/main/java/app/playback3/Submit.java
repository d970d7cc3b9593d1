/*
 * LifecycleRegistry value wrapping one PendingRequest. PendingRequest has no equals override, so
 * two Submits are equal only when they hold the same request instance.
 */
package app.playback3;

public final class Submit implements LifecycleRegistry {
    public final PendingRequest request;

    public Submit(PendingRequest request) {
        // request is not null-checked here, but equals and hashCode need it to be non-null.
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Submit)) return false;
        Submit that = (Submit) other;
        return request.equals(that.request);
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }

    @Override
    public String toString() {
        return "Submit(" +
                "request=" + request + ")";
    }

}
