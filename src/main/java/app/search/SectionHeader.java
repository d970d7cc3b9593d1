/*
 * Immutable header row (view type 1) in the search list, holding a title string resource id, a
 * stable id and optional action text; the constructor takes titleRes before stableId, unlike the
 * field order.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeader implements SearchItem {
    public final String stableId;
    public final int titleRes;
    public final String actionText;

    public SectionHeader(int titleRes, String stableId, String actionText) {
        this.stableId = stableId;
        this.titleRes = titleRes;
        this.actionText = actionText;
    }

    @Override
    public String getStableId() {
        return this.stableId;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // actionText may be null, and its comparison accepts that; titleRes is compared as a
            // plain int.
            return (other instanceof SectionHeader) && this.stableId.equals(((SectionHeader) other).stableId) && this.titleRes == ((SectionHeader) other).titleRes && Intrinsics.areEqual(this.actionText, ((SectionHeader) other).actionText);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself and a null actionText adds 0; stableId hash 2
        // and titleRes 5 give (5+62)*31 = 2077.
        int e = (Integer.hashCode(this.titleRes) + this.stableId.hashCode() * 31) * 31;
        String str = this.actionText;
        return e + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "SectionHeader(stableId=" + this.stableId + ", titleRes=" + this.titleRes + ", actionText=" + this.actionText + ")";
    }
}
