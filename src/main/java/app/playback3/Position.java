/*
 * Immutable IdentityProvider event reporting a playback position: the execution identity, the
 * item, the position in milliseconds and the PlayerEventType reason. Like the other
 * IdentityProvider types, it can be wrapped in Event, and equals, hashCode and toString cover all
 * four fields.
 */
package app.playback3;

import app.media.MediaMetadata;
import app.lang.NullSafeEquals;

public final class Position implements IdentityProvider {
    public final QueueExecutionIdentity identity;
    public final MediaMetadata item;
    public final long positionMs;
    public final PlayerEventType reason;

    public Position(QueueExecutionIdentity identity, MediaMetadata item, long positionMs, PlayerEventType reason) {
        // identity, item and reason are null-checked first so hashCode can dereference each one;
        // positionMs is a primitive and needs no check.
        identity.getClass();
        item.getClass();
        reason.getClass();
        this.identity = identity;
        this.item = item;
        this.positionMs = positionMs;
        this.reason = reason;
    }

    @Override
    public final QueueExecutionIdentity identity() {
        return identity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Position)) return false;
        Position that = (Position) other;
        // reason is compared with ==, so two Positions match only when they hold the same
        // PlayerEventType instance.
        return NullSafeEquals.areEqual(identity, that.identity)
                && NullSafeEquals.areEqual(item, that.item)
                && positionMs == that.positionMs
                && reason == that.reason;
    }

    @Override
    public int hashCode() {
        int result = identity.hashCode();
        result = 31 * result + item.hashCode();
        result = 31 * result + Long.hashCode(positionMs);
        return 31 * result + reason.hashCode();
    }

    @Override
    public String toString() {
        return "Position(" +
                "identity=" + identity +
                ", item=" + item +
                ", positionMs=" + positionMs +
                ", reason=" + reason + ")";
    }
}
