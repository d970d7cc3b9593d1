/*
 * Ascending or descending order for a sort key.
 */
package app.paging;

public enum SortDirection {
    Asc,
    Desc;
}
