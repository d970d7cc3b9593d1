/*
 * Runs one of three playlist actions from a fragment, chosen by action: 0 shows a rename input
 * dialog, 1 opens the cover change dialog, and any other value asks the user to confirm deletion.
 * Every branch uses the fragment's parent fragment manager and returns Unit. The value passed to
 * invoke is ignored.
 */
package app.library2;

import android.os.Bundle;

import com.pelnotra.arcmusic.R;

public final class PlaylistActionFunction implements app.functions.Task {
    public final int action;
    public final androidx.fragment.app.Fragment fragment;
    public final app.db.model.PlaylistSummary playlist;

    public PlaylistActionFunction(androidx.fragment.app.Fragment fragment, app.db.model.PlaylistSummary playlist, int i) {
        this.action = i;
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.db.model.PlaylistSummary playlist = this.playlist;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                androidx.fragment.app.FragmentManager renameManager = fragment.getParentFragmentManager();
                // The input dialog starts with the playlist's current title. MediaActionCoroutine
                // is given the fragment and the playlist that the new name applies to.
                app.media.DialogHelper.showInputDialog(renameManager, "PlaylistsRenamePlaylistDialog", R.string.rename_playlist, app.artwork.CoreUtils.resolveTitle(playlist), R.string.rename, new app.artist.MediaActionCoroutine(fragment, playlist, null, 17), 32);
                break;
            case 1:
                androidx.fragment.app.FragmentManager coverManager = fragment.getParentFragmentManager();
                long playlistId = playlist.id;
                // Ids of 0 or less are skipped. The tag check stops a second cover dialog from
                // opening on a repeated tap while one is already added.
                if (playlistId > 0L && coverManager.findFragmentByTag("playlist_cover_change_flow") == null) {
                    androidx.fragment.app.FragmentTransaction transaction = coverManager.beginTransaction();
                    androidx.fragment.app.Fragment coverDialog = new PlaylistCoverDialog();
                    Bundle bundle = new Bundle();
                    bundle.putLong("arg_playlist_id", playlistId);
                    coverDialog.setArguments(bundle);
                    transaction.add(coverDialog, "playlist_cover_change_flow");
                    // Allowing state loss keeps this from throwing when called after the state is
                    // saved, but the dialog may then not be restored.
                    transaction.commitAllowingStateLoss();
                }
                break;
            default:
                // The listener is registered before the dialog is shown, under the same request
                // key the dialog uses. It is bound to the view lifecycle, so it is dropped with
                // the view, and a later registration for the same key replaces it.
                fragment.getParentFragmentManager().setFragmentResultListener("playlists_delete_playlist_confirm", fragment.getViewLifecycleOwner(), new app.collection.CollectionTaskDispatcher(fragment, 2, playlist));
                androidx.fragment.app.FragmentManager deleteManager = fragment.getParentFragmentManager();
                String confirmation = fragment.getString(R.string.delete_playlist_confirmation, app.artwork.CoreUtils.resolveTitle(playlist));
                app.media.DialogHelper.show(deleteManager, "PlaylistsDeletePlaylistConfirmDialog", "playlists_delete_playlist_confirm", R.string.delete_playlist, confirmation, R.string.delete);
                break;
        }
        return unit;
    }
}
