/*
 * Wraps one IdentityProvider event as a QueueInput. Position, Result, Sample and Started all
 * implement IdentityProvider, so any of them can be passed through it; equality and hashing
 * delegate to the wrapped event.
 */
package app.playback3;

import app.lang.NullSafeEquals;

public final class Event implements QueueInput {
    public final IdentityProvider event;

    public Event(IdentityProvider event) {
        event.getClass();
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Event)) return false;
        Event that = (Event) other;
        return NullSafeEquals.areEqual(event, that.event);
    }

    @Override
    public int hashCode() {
        int result = event.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Event(" +
                "event=" + event + ")";
    }

}
