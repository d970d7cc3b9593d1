package app.media;

import app.library2.PlaylistItem;
import app.library2.PlaylistPickerListener;

/**
 * Hears which row of the add-to-playlist sheet was chosen: a new playlist or an existing one. The
 * sheet hands the row to onItemSelected, which passes it on here.
 */
public interface SelectionListener extends PlaylistPickerListener {
    void onSelection(PlaylistItem item);

    @Override
    default void onItemSelected(PlaylistItem item) {
        onSelection(item);
    }
}
