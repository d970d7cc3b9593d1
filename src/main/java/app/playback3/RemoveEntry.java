/*
 * Queue command to remove the single entry with the given id; equality and hashing depend on the
 * id alone.
 */
package app.playback3;

public final class RemoveEntry implements QueueCommand {
    public final String entryId;

    public RemoveEntry(String entryId) {
        this.entryId = entryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveEntry)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.entryId, ((RemoveEntry) obj).entryId);
    }

    @Override
    public final int hashCode() {
        // entryId must be non-null: equals would accept two null ids, but hashCode calls hashCode
        // on the id directly.
        return this.entryId.hashCode();
    }

    @Override
    public final String toString() {
        return "Remove(entryId=" + this.entryId + ")";
    }
}
