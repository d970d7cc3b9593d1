package app.media;

import app.library2.PlaylistSheetItem;

/** Hears which row of the add-to-playlist sheet was chosen: a new playlist or an existing one. */
public interface SelectionListener {
    void onSelection(PlaylistSheetItem item);
}
