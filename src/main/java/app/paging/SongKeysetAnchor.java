/*
 * Value object that marks one song's place in a sorted list by its sort value, title and id.
 * Equality compares all three fields and hashing mixes all three, so two anchors built from the
 * same row match as keys.
 */
package app.paging;

import app.support.HashBuilder;
import app.lang.NullSafeEquals;
import app.text.HashUtil;

public final class SongKeysetAnchor {
    /**
     * Null when sorting by title, because anchorOf stores no numeric value for that field.
     */
    public final Long sortValueLong;
    public final String title;
    public final long id;

    public SongKeysetAnchor(long id, Long sortValueLong, String title) {
        this.sortValueLong = sortValueLong;
        this.title = title;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongKeysetAnchor)) {
            return false;
        }
        SongKeysetAnchor songKeysetAnchor = (SongKeysetAnchor) obj;
        return NullSafeEquals.areEqual(this.sortValueLong, songKeysetAnchor.sortValueLong) && NullSafeEquals.areEqual(this.title, songKeysetAnchor.title) && this.id == songKeysetAnchor.id;
    }

    @Override
    public int hashCode() {
        Long sortValue = this.sortValueLong;
        // A null sort value hashes as 0, and the id's hash is added outside the combined value.
        return Long.hashCode(this.id) + HashBuilder.combineHash((sortValue == null ? 0 : sortValue.hashCode()) * 31, 31, this.title);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SongKeysetAnchor(sortValueLong=");
        sb.append(this.sortValueLong);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", id=");
        return HashUtil.appendLongAndClose(sb, this.id, ")");
    }
}
