package app.search;

import com.pelnotra.arcmusic.R;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The result tabs of the library search, in tab order: everything, or one kind of result. The
 * ordinal is what SearchResultsBuilder dispatches on.
 */
public enum SearchFilter {
    ALL(R.string.all),
    SONGS(R.string.songs),
    PLAYLISTS(R.string.playlists),
    ALBUMS(R.string.albums),
    ARTISTS(R.string.artists);

    /** The tabs in order, as the tab listener looks them up by position. */
    public static final List<SearchFilter> ENTRIES = ArraysKt.asList(values());

    public final int label;

    SearchFilter(int label) {
        this.label = label;
    }
}
