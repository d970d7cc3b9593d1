/*
 * Queue command that turns the stop-after-current-item option on or off, compared by its flag.
 */
package app.playback3;

public final class StopAfterCurrent implements QueueCommand {
    public final boolean enabled;

    public StopAfterCurrent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StopAfterCurrent)) return false;
        return enabled == ((StopAfterCurrent) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        return "StopAfterCurrent(enabled=" + enabled + ")";
    }
}
