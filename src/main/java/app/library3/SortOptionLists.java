package app.library3;

import app.qualedor.Backend;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The sort choices of a collection's song list, each list built once on first use. */
public final class SortOptionLists {
    /** Album, folder and artist songs: added date, name, length, size. */
    public static final Lazy collectionOptions = LazyKt.lazy(() -> new Backend(2).invoke());
    /** Playlist songs: added time, name, length, size, manual order. */
    public static final Lazy playlistOptions = LazyKt.lazy(() -> new Backend(7).invoke());

    private SortOptionLists() {
    }
}
