/*
 * Value type for the search screen state: the query text, the chosen filter and the content to
 * show, with equals, hashCode and toString built from all three.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class MusicSearchUiState {

    public final String query;

    public final SearchFilter selectedFilter;

    public final SearchResult contentState;

    public MusicSearchUiState(String query, SearchFilter selectedFilter, SearchResult contentState) {
        // query and selectedFilter must be non-null; getClass() throws NullPointerException
        // otherwise.
        query.getClass();
        selectedFilter.getClass();
        this.query = query;
        this.selectedFilter = selectedFilter;
        this.contentState = contentState;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MusicSearchUiState other) {
                return
                        Intrinsics.areEqual(query, other.query) &&
                        selectedFilter == other.selectedFilter &&
                        contentState.equals(other.contentState);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the three hashes with multiplier 31, query first: (query*31 + filter)*31 +
        // content.
        return contentState.hashCode() + ((selectedFilter.hashCode() + (query.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "MusicSearchUiState(query=" + query + ", selectedFilter=" + selectedFilter + ", contentState=" + contentState + ")";
    }
}
