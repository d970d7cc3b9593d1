/*
 * Second key that orders songs whose primary values are equal.
 */
package app.paging;

public enum SortTieBreaker {
    Id,
    TitleThenId
}
