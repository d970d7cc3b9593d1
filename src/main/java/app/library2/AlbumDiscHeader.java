/*
 * Represents a disc-number header row in an album's song list, with a fixed view type and an id
 * derived from the disc number.
 */
package app.library2;

import app.format.HashUtil;

public final class AlbumDiscHeader implements ListItem {
    public final int discNumber;
    public final long itemId;

    /**
     * Example: disc 2 gets id Long.MIN_VALUE + 2, which is -9223372036854775806.
     */
    public AlbumDiscHeader(int discNumber) {
        this.discNumber = discNumber;
        // Offset keeps header ids apart from song ids
        this.itemId = discNumber + Long.MIN_VALUE;
    }

    @Override
    public final long getId() {
        return itemId;
    }

    @Override
    public final int getItemType() {
        // View type 3 is the value the adapter inflates as a disc header row.
        return 3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AlbumDiscHeader))
            return false;
        AlbumDiscHeader other = (AlbumDiscHeader) obj;
        // Equality and hashing use only discNumber, because itemId is fully determined by it.
        return discNumber == other.discNumber;
    }

    @Override
    public final int hashCode() {
        int g = discNumber;
        return Integer.hashCode(g);
    }

    @Override
    public final String toString() {
        return HashUtil.describeInt(discNumber, "AlbumDiscHeader(discNumber=", ")");
    }
}
