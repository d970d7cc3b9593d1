/*
 * Queue command that selects an entry by id, with the flags playWhenReady and forceReprepare and a
 * start position. All four fields take part in equality and hashing.
 */
package app.playback3;

import app.media.StartPosition;

public final class Select implements QueueCommand {
    public final boolean forceReprepare;
    public final boolean playWhenReady;
    public final String entryId;
    public final StartPosition startPosition;

    public Select(String entryId, boolean playWhenReady, boolean forceReprepare, StartPosition startPosition) {
        this.entryId = entryId;
        this.playWhenReady = playWhenReady;
        this.forceReprepare = forceReprepare;
        this.startPosition = startPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Select)) {
            return false;
        }
        Select select = (Select) obj;
        // entryId is compared with areEqual here, but hashCode dereferences it, so a null id
        // throws when hashed. startPosition must be non-null for the same reason.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.entryId, select.entryId) && this.playWhenReady == select.playWhenReady && this.forceReprepare == select.forceReprepare && kotlin.jvm.internal.Intrinsics.areEqual(this.startPosition, select.startPosition);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping either flag changes
        // the hash.
        return (((((this.entryId.hashCode() * 31) + Boolean.hashCode(this.playWhenReady)) * 31) + Boolean.hashCode(this.forceReprepare)) * 31) + this.startPosition.hashCode();
    }

    @Override
    public final String toString() {
        return "Select(entryId=" + this.entryId + ", playWhenReady=" + this.playWhenReady + ", forceReprepare=" + this.forceReprepare + ", startPosition=" + this.startPosition + ")";
    }
}
