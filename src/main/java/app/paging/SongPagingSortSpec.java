/*
 * Describes how songs are ordered for keyset paging: a primary field with its direction, a
 * tie-breaker with its own direction, and an int sortBy. anchorOf turns a loaded song row into the
 * anchor that marks its place under this ordering. equals and hashCode compare all five fields, so
 * specs can be compared by value.
 */
package app.paging;

import kotlin.NoWhenBranchMatchedException;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;

public final class SongPagingSortSpec {
    public final int sortBy;
    public final SongSortField primarySort;
    public final SortDirection primaryDirection;
    public final SortTieBreaker tieBreaker;
    public final SortDirection tieBreakerDirection;

    public SongPagingSortSpec(int sortBy, SongSortField primarySort, SortDirection primaryDirection, SortTieBreaker tieBreaker, SortDirection tieBreakerDirection) {
        this.sortBy = sortBy;
        this.primarySort = primarySort;
        this.primaryDirection = primaryDirection;
        this.tieBreaker = tieBreaker;
        this.tieBreakerDirection = tieBreakerDirection;
    }

    /**
     * Picks the anchor's sort value by primarySort's ordinal: Title gives null, AddedTime gives
     * the song's added time, Duration its duration and Size its size, while id and title are
     * always copied. For example, a Duration spec on song id 7 titled "A" with duration 200 yields
     * anchor (7, 200, "A").
     */
    public final SongKeysetAnchor anchorOf(SongArtworkItem songArtworkItem) {
        Long sortValue;
        SongEntity songEntity = songArtworkItem.song;
        int ordinal = this.primarySort.ordinal();
        if (ordinal == 0) {
            sortValue = null;
        } else if (ordinal == 1) {
            sortValue = songEntity.addedTime;
        } else if (ordinal == 2) {
            sortValue = songEntity.duration;
        } else if (ordinal == 3) {
            sortValue = songEntity.size;
        } else {
            // Any ordinal past 3 throws, so a new SongSortField constant needs its own branch
            // here.
            throw new NoWhenBranchMatchedException();
        }
        return new SongKeysetAnchor(songEntity.id, sortValue, songEntity.title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongPagingSortSpec)) {
            return false;
        }
        SongPagingSortSpec songPagingSortSpec = (SongPagingSortSpec) obj;
        return this.sortBy == songPagingSortSpec.sortBy && this.primarySort == songPagingSortSpec.primarySort && this.primaryDirection == songPagingSortSpec.primaryDirection && this.tieBreaker == songPagingSortSpec.tieBreaker && this.tieBreakerDirection == songPagingSortSpec.tieBreakerDirection;
    }

    @Override
    public int hashCode() {
        // Folds sortBy, primarySort, primaryDirection, tieBreaker and tieBreakerDirection in that
        // order, multiplying the running value by 31 before adding each next field.
        return this.tieBreakerDirection.hashCode() + ((this.tieBreaker.hashCode() + ((this.primaryDirection.hashCode() + ((this.primarySort.hashCode() + (Integer.hashCode(this.sortBy) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SongPagingSortSpec(sortBy=");
        sb.append(this.sortBy);
        sb.append(", primarySort=");
        sb.append(this.primarySort);
        sb.append(", primaryDirection=");
        sb.append(this.primaryDirection);
        sb.append(", tieBreaker=");
        sb.append(this.tieBreaker);
        sb.append(", tieBreakerDirection=");
        sb.append(this.tieBreakerDirection);
        sb.append(")");
        return sb.toString();
    }
}
