package app.paging;

/**
 * anchorOf switches on ordinal, so reordering constants changes which field is read.
 */
public enum SongSortField {
    Title,
    AddedTime,
    Duration,
    Size;
}
