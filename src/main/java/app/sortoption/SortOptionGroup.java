/*
 * Pairs a title string resource with its list of SortOption. Equality compares the title and the
 * list contents, and the hash is options.hashCode() + titleRes*31, so a group with an empty list
 * hashes to 1 + titleRes*31.
 */
package app.sortoption;

import java.util.List;

public final class SortOptionGroup {
    public final int titleRes;
    public final List options;

    public SortOptionGroup(int titleRes, List options) {
        this.titleRes = titleRes;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortOptionGroup)) {
            return false;
        }
        SortOptionGroup sortOptionGroup = (SortOptionGroup) obj;
        return this.titleRes == sortOptionGroup.titleRes && this.options.equals(sortOptionGroup.options);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode() + (Integer.hashCode(this.titleRes) * 31);
    }

    @Override
    public final String toString() {
        return "SortOptionGroup(titleRes=" + this.titleRes + ", options=" + this.options + ")";
    }
}
