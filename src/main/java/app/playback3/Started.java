/*
 * IdentityProvider event reporting that playback began for an item under a QueueExecutionIdentity,
 * with the starting position in milliseconds and the playback speed. It can be wrapped by Event,
 * and equals, hashCode and toString cover all four fields.
 */
package app.playback3;

import app.media.MediaMetadata;
import app.lang.NullSafeEquals;

public final class Started implements IdentityProvider {
    public final QueueExecutionIdentity identity;
    public final MediaMetadata item;
    public final long positionMs;
    public final float speed;

    public Started(QueueExecutionIdentity identity, MediaMetadata item, long positionMs, float speed) {
        // identity and item are null-checked, while positionMs and speed are primitives taken as
        // given.
        identity.getClass();
        item.getClass();
        this.identity = identity;
        this.item = item;
        this.positionMs = positionMs;
        this.speed = speed;
    }

    @Override
    public final QueueExecutionIdentity identity() {
        return identity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Started)) return false;
        Started that = (Started) other;
        // speed is compared with Float.compare, which matches Float.hashCode: two NaN speeds count
        // as equal, while 0.0f and -0.0f do not.
        return NullSafeEquals.areEqual(identity, that.identity)
                && NullSafeEquals.areEqual(item, that.item)
                && positionMs == that.positionMs
                && Float.compare(speed, that.speed) == 0;
    }

    @Override
    public int hashCode() {
        int result = identity.hashCode();
        result = 31 * result + item.hashCode();
        result = 31 * result + Long.hashCode(positionMs);
        return 31 * result + Float.hashCode(speed);
    }

    @Override
    public String toString() {
        return "Started(" +
                "identity=" + identity +
                ", item=" + item +
                ", positionMs=" + positionMs +
                ", speed=" + speed + ")";
    }

}
