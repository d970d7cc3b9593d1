/*
 * Immutable operation that names a media item, a start position in milliseconds, a session mode
 * and a flag for allowing a shared session. Equality, hashing and the string form cover all four
 * fields.
 */
package app.playback3;

import app.media.MediaMetadata;

public final class Prepare implements QueueOperation {
    public final boolean allowSharedSession;
    public final SessionMode backend;
    public final MediaMetadata item;
    public final long positionMs;

    public Prepare(MediaMetadata item, long positionMs, SessionMode backend, boolean allowSharedSession) {
        this.item = item;
        this.positionMs = positionMs;
        this.backend = backend;
        this.allowSharedSession = allowSharedSession;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Prepare)) {
            return false;
        }
        Prepare prepare = (Prepare) obj;
        // item must be non-null because equals is called on it directly; backend is compared with
        // ==, so two operations match only if they hold the same SessionMode instance.
        return this.item.equals(prepare.item) && this.positionMs == prepare.positionMs && this.backend == prepare.backend && this.allowSharedSession == prepare.allowSharedSession;
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields as equals, each step multiplied by 31, so equal operations
        // hash alike. A null item or backend throws here.
        return (((((this.item.hashCode() * 31) + Long.hashCode(this.positionMs)) * 31) + this.backend.hashCode()) * 31) + Boolean.hashCode(this.allowSharedSession);
    }

    @Override
    public final String toString() {
        MediaMetadata mediaMetadata = this.item;
        long positionMs = this.positionMs;
        SessionMode sessionMode = this.backend;
        return "Prepare(item=" + mediaMetadata + ", positionMs=" + positionMs + ", backend=" + sessionMode + ", allowSharedSession=" + this.allowSharedSession + ")";
    }
}
