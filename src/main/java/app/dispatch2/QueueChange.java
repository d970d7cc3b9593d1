/*
 * Holds what a queue edit changed as an immutable value: three flags for whether the current item,
 * the order or the mode changed, and four sets of entry ids that were added, removed, updated or
 * had their source changed. The constructor rejects null sets, so every instance can be hashed and
 * printed without further null checks. equals and hashCode cover all seven fields in declaration
 * order, so two changes compare by content.
 */
package app.dispatch2;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class QueueChange {

    public final boolean currentChanged;
    public final boolean orderChanged;
    public final boolean modeChanged;

    public final Set addedEntryIds;

    public final Set removedEntryIds;

    public final Set updatedEntryIds;

    public final Set sourceChangedEntryIds;

    public QueueChange(boolean currentChanged, boolean orderChanged, boolean modeChanged, Set addedEntryIds,
            Set removedEntryIds, Set updatedEntryIds, Set sourceChangedEntryIds) {
        // Each getClass call throws NullPointerException on a null set before any field is
        // assigned, so no instance is ever built with a null set.
        addedEntryIds.getClass();
        removedEntryIds.getClass();
        updatedEntryIds.getClass();
        sourceChangedEntryIds.getClass();
        this.currentChanged = currentChanged;
        this.orderChanged = orderChanged;
        this.modeChanged = modeChanged;
        this.addedEntryIds = addedEntryIds;
        this.removedEntryIds = removedEntryIds;
        this.updatedEntryIds = updatedEntryIds;
        this.sourceChangedEntryIds = sourceChangedEntryIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueChange)) {
            return false;
        }
        QueueChange change = (QueueChange) other;
        if (currentChanged != change.currentChanged) {
            return false;
        }
        if (orderChanged != change.orderChanged) {
            return false;
        }
        if (modeChanged != change.modeChanged) {
            return false;
        }
        // The sets are compared with their own equals, so for standard Set implementations two
        // changes match when they hold the same ids in any iteration order.
        if (!Intrinsics.areEqual(addedEntryIds, change.addedEntryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(removedEntryIds, change.removedEntryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(updatedEntryIds, change.updatedEntryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceChangedEntryIds, change.sourceChangedEntryIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field; with all three flags false,
        // Boolean.hashCode gives 1237 each, so this prefix is ((1237*31+1237)*31+1237)*31 =
        // 38078571.
        int hash = ((Boolean.hashCode(currentChanged) * 31 + Boolean.hashCode(orderChanged)) * 31 + Boolean.hashCode(modeChanged)) * 31;
        int hash1 = (addedEntryIds.hashCode() + hash) * 31;
        int hash2 = (removedEntryIds.hashCode() + hash1) * 31;
        int hash3 = (updatedEntryIds.hashCode() + hash2) * 31;
        return sourceChangedEntryIds.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        return "QueueChange(currentChanged=" + currentChanged + ", orderChanged=" + orderChanged + ", modeChanged="
                + modeChanged + ", addedEntryIds=" + addedEntryIds + ", removedEntryIds=" + removedEntryIds
                + ", updatedEntryIds=" + updatedEntryIds + ", sourceChangedEntryIds=" + sourceChangedEntryIds + ")";
    }

}
