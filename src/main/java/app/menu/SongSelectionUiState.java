package app.menu;

import app.songdelete.ColorHelper;
import app.util.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

/**
 * Value snapshot of the song selection screen. selectedCount and allSelected are stored alongside
 * selectedIds rather than derived from it.
 */
public final class SongSelectionUiState {
    public final boolean allSelected;
    public final List moreActions;
    public final List primaryActions;
    public final int selectedCount;
    public final Set selectedIds;

    public SongSelectionUiState(Set selectedIds, int selectedCount, boolean allSelected, List primaryActions, List moreActions) {
        // Null sets or lists throw here. selectedCount and allSelected are never checked against
        // selectedIds, so callers must keep them consistent.
        selectedIds.getClass();
        primaryActions.getClass();
        moreActions.getClass();
        this.selectedIds = selectedIds;
        this.selectedCount = selectedCount;
        this.allSelected = allSelected;
        this.primaryActions = primaryActions;
        this.moreActions = moreActions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongSelectionUiState)) {
            return false;
        }
        SongSelectionUiState other = (SongSelectionUiState) obj;
        if (!Intrinsics.areEqual(this.selectedIds, other.selectedIds)) {
            return false;
        }
        if (this.selectedCount != other.selectedCount) {
            return false;
        }
        if (this.allSelected != other.allSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryActions, other.primaryActions)) {
            return false;
        }
        return Intrinsics.areEqual(this.moreActions, other.moreActions);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.selectedIds.hashCode();
        // Mixes all five fields that equals compares, so equal states hash alike. A field added to
        // equals must be added here too.
        return this.moreActions.hashCode() + ((this.primaryActions.hashCode() + HashBuilder.mixBoolean(ColorHelper.mixInt(this.selectedCount, hashCode * 31, 31), 31, this.allSelected)) * 31);
    }

    @Override
    public final String toString() {
        Set set = this.selectedIds;
        int count = this.selectedCount;
        boolean all = this.allSelected;
        List primary = this.primaryActions;
        List more = this.moreActions;
        // Lists every field, so two states that print differently are never equal.
        return "SongSelectionUiState(selectedIds=" + set + ", selectedCount=" + count + ", allSelected=" + all + ", primaryActions=" + primary + ", moreActions=" + more + ")";
    }
}
