package app.library2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.db.model.AlbumSummary;

/**
 * The library tabs' name for the UI helpers in ViewBindings; each hands on to the one there.
 */
public final class LibraryUi {
    private LibraryUi() {
    }

    /** The child of rootView with this id, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Opens an album's more menu over host. */
    public static void showAlbumMoreMenu(Fragment host, AlbumSummary album) {
        ViewBindings.showAlbumActionMenu(host, album);
    }
}
