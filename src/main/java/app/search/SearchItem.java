/*
 * Search list entry: stable id for diffing plus a view type.
 */
package app.search;

public interface SearchItem {
    String getStableId();
    int getViewType();
}
