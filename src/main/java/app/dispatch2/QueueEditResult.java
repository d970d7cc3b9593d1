/*
 * Bundles the queue snapshot after an edit with the change it made and an optional rejection
 * reason. The constructor's defaults bitmask can substitute an all-false change with empty id sets
 * and a null rejection, so callers can omit either one.
 */
package app.dispatch2;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class QueueEditResult {
    public final PlaybackQueue snapshot;
    public final QueueChange change;
    public final QueueError rejection;

    public QueueEditResult(PlaybackQueue snapshot, QueueChange change, QueueError rejection, int defaults) {
        // Bit 2 selects an empty change, bit 4 selects no rejection.
        QueueChange resolvedChange = change;
        // With defaults 6 both substitutes apply and the passed change and rejection are ignored;
        // with 0 both are kept exactly as given.
        if ((defaults & 2) != 0) {
            java.util.Set empty = EmptySet.INSTANCE;
            resolvedChange = new QueueChange(false, false, false, empty, empty, empty, empty);
        }
        if ((defaults & 4) != 0) {
            rejection = null;
        }

        // The snapshot check runs after the defaults are resolved, so a null snapshot throws
        // NullPointerException whatever the mask.
        snapshot.getClass();
        this.snapshot = snapshot;
        this.change = resolvedChange;
        this.rejection = rejection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueEditResult)) {
            return false;
        }
        QueueEditResult result = (QueueEditResult) other;
        if (!Intrinsics.areEqual(snapshot, result.snapshot)) {
            return false;
        }
        if (!Intrinsics.areEqual(change, result.change)) {
            return false;
        }
        // QueueError is an enum, so identity comparison is equality here.
        return rejection == result.rejection;
    }

    @Override
    public final int hashCode() {
        int hash = snapshot.hashCode() * 31;
        int hash1 = (change.hashCode() + hash) * 31;
        QueueError rejection = this.rejection;
        return hash1 + (rejection == null ? 0 : rejection.hashCode());
    }

    @Override
    public final String toString() {
        return "QueueEditResult(snapshot=" + snapshot + ", change=" + change + ", rejection=" + rejection + ")";
    }

}
