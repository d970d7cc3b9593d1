/*
 * QueueResult outcome carrying the resulting PlaybackQueue snapshot and whether the index was
 * adjusted; toString prints the label Success rather than the class name.
 */
package app.dispatch2;

public final class QueueSuccess implements QueueResult {

    public final PlaybackQueue snapshot;
    public final boolean indexAdjusted;

    public QueueSuccess(PlaybackQueue snapshot, boolean indexAdjusted) {
        this.snapshot = snapshot;
        this.indexAdjusted = indexAdjusted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // snapshot must be non-null, since equals and hashCode dereference it directly.
        return other instanceof QueueSuccess &&
                this.snapshot.equals(((QueueSuccess) other).snapshot) &&
                this.indexAdjusted == ((QueueSuccess) other).indexAdjusted;
    }

    @Override
    public int hashCode() {
        int hash = snapshot.hashCode();
        // For a snapshot hash of 10 with indexAdjusted true the result is 10*31+1231 = 1541.
        hash = hash * 31 + Boolean.hashCode(indexAdjusted);
        return hash;
    }

    @Override
    public String toString() {
        return "Success(" +
                "snapshot=" + snapshot + ", " +
                "indexAdjusted=" + indexAdjusted +
                ")";
    }

}
