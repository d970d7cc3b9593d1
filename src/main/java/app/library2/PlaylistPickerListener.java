package app.library2;

/**
 * Receives the row picked in the add-to-playlist sheet.
 */
public interface PlaylistPickerListener {
    void onItemSelected(PlaylistItem item);
}
