/*
 * Holds one sort choice: the sortId compared against the selection, a label string resource, and
 * whether showGroup may hide it when it is its group's only option. equals and hashCode use all
 * three fields. The hash is (sortId*31 + labelRes)*31 plus Boolean.hashCode, which is 1231 for
 * true and 1237 for false, so SortOption(2, L, false) hashes to (62 + L)*31 + 1237.
 */
package app.sortoption;

public final class SortOption {
    public final int sortId;
    public final int labelRes;
    public final boolean hiddenWhenSelected;

    public SortOption(int sortId, int labelRes, boolean hiddenWhenSelected) {
        this.sortId = sortId;
        this.labelRes = labelRes;
        this.hiddenWhenSelected = hiddenWhenSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortOption)) {
            return false;
        }
        SortOption sortOption = (SortOption) obj;
        return this.sortId == sortOption.sortId && this.labelRes == sortOption.labelRes && this.hiddenWhenSelected == sortOption.hiddenWhenSelected;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.sortId) * 31;
        int combined = (hash + Integer.hashCode(this.labelRes)) * 31;
        return Boolean.hashCode(this.hiddenWhenSelected) + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SortOption(sortId=").append(this.sortId).append(", labelRes=").append(this.labelRes).append(", hiddenWhenSelected=").append(this.hiddenWhenSelected).append(")").toString();
    }
}
