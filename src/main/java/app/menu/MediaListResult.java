/*
 * Holds one snapshot of the multi-select screen as a value: equals, hashCode and toString all
 * cover the same five fields, so two snapshots built from equal lists and counts compare equal.
 */
package app.menu;

import java.util.List;
import java.util.Objects;

/**
 * What the multi-select screen shows for a home tab: the items (SelectionItem), how many are
 * selected, whether all are, and the actions for the toolbar and for the More sheet.
 */
public final class MediaListResult {
    public final List items;
    /**
     * Counts only the selected entries, while items holds every entry, each carrying its own
     * selected flag.
     */
    public final int selectedCount;
    public final boolean allSelected;
    public final List primaryActions;
    public final List moreActions;

    public MediaListResult(List items, int selectedCount, boolean allSelected, List primaryActions, List moreActions) {
        this.items = items;
        this.selectedCount = selectedCount;
        this.allSelected = allSelected;
        this.primaryActions = primaryActions;
        this.moreActions = moreActions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaListResult)) {
            return false;
        }
        MediaListResult other = (MediaListResult) obj;
        // Lists compare element by element, so equality rests on the items' and actions' own
        // equals.
        return this.items.equals(other.items) && this.selectedCount == other.selectedCount
                && this.allSelected == other.allSelected && this.primaryActions.equals(other.primaryActions)
                && this.moreActions.equals(other.moreActions);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the int and boolean and combines all five fields in order, matching
        // equals.
        return Objects.hash(this.items, this.selectedCount, this.allSelected, this.primaryActions, this.moreActions);
    }

    @Override
    public String toString() {
        return "MediaListResult(items=" + this.items + ", selectedCount=" + this.selectedCount + ", allSelected="
                + this.allSelected + ", primaryActions=" + this.primaryActions + ", moreActions=" + this.moreActions + ")";
    }
}
