package app.sortoption;

/**
 * One choice in a sort list. sortId is the value stored as the selection. hiddenWhenSelected marks
 * an option whose group is chosen without showing an option list.
 */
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
        int combined = z0.e_2.a(this.labelRes, hash, 31);
        return Boolean.hashCode(this.hiddenWhenSelected) + combined;
    }

    @Override
    public final String toString() {
        return d2.a_2.w("SortOption(sortId=", this.sortId, ", labelRes=", this.labelRes, ", hiddenWhenSelected=").append(this.hiddenWhenSelected).append(")").toString();
    }
}
