package app.library3;

import app.qualedor.Backend;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The sort choices of the library tabs and the artist screen, each list built once on first use
 * (Backend builds the option groups).
 */
public final class SortOptions {
    /** Albums tab: album name, artist name, release date. */
    public static final Lazy albumSortOptions = LazyKt.lazy(() -> new Backend(4).invoke());
    /** Artists tab: song count, artist name. */
    public static final Lazy trackOptions = LazyKt.lazy(() -> new Backend(5).invoke());
    /** Folders tab: song count, name, added date, size. */
    public static final Lazy folderOptions = LazyKt.lazy(() -> new Backend(3).invoke());
    /** Playlists tab: created date, name, manual order. */
    public static final Lazy playlistOptions = LazyKt.lazy(() -> new Backend(6).invoke());
    /** An artist's songs: the song choices (added date, name, length, size). */
    public static final Lazy artistOptions = LazyKt.lazy(() -> new Backend(2).invoke());

    private SortOptions() {
    }
}
