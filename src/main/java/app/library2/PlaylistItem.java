package app.library2;

/**
 * One row of the add-to-playlist sheet: NewPlaylistEntry.instance or an ExistingPlaylistItem.
 */
public interface PlaylistItem {
}
