package app.library2;

/**
 * The "New playlist" row of the add-to-playlist sheet. Singleton, use instance.
 */
public final class NewPlaylistEntry implements PlaylistItem {
    public static final NewPlaylistEntry instance = new NewPlaylistEntry();

    private NewPlaylistEntry() {
    }

    @Override
    public String toString() {
        return "NewPlaylist";
    }
}
