/*
 * Carries out the bulk actions of the selection screen for one fragment, wrapped in an
 * AlbumFragmentHost. Each method first refuses an empty list with a short message, then either
 * shows a child dialog or sheet, or launches a background task in the lifecycle scope of the
 * host's view. Hiding takes two steps: a confirmation dialog reports back under a fragment result
 * key to ConfirmResultListener, which starts the actual hide job.
 */
package app.menu;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.collection.CollectionItem;
import app.collection.CollectionTaskDispatcher;

import com.pelnotra.arcmusic.R;

import app.media.BackgroundJob;
import app.media.DialogHelper;
import app.media.DeleteConfirmDialogFragment;

import fragment.AlbumFragmentHost;
import fragment.HashBuilder;

import functions.Supplier;

import app.library2.AddSongToPlaylistBottomSheet;
import app.library2.PlaylistSheets;

import app.dispatch2.PlayMode2;

import app.songmenu.QueueAdvance;

import tasks.TaskLauncher;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SelectionActionHandler {
    public final AlbumFragmentHost host;
    public final CollectionItem collectionItem;

    public SelectionActionHandler(androidx.fragment.app.Fragment albumFragmentHost) {
        albumFragmentHost.getClass();
        this.host = new AlbumFragmentHost(albumFragmentHost);
        this.collectionItem = new CollectionItem(19);
    }

    public final void addToPlaylist(List list) {
        AlbumFragmentHost albumFragmentHost = this.host;
        // A detached fragment cannot give a child fragment manager, so both failures share the
        // no_songs message.
        if (!albumFragmentHost.isAttached() || list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_songs);
            return;
        }
        PlaylistSheets companion = AddSongToPlaylistBottomSheet.Companion;
        FragmentManager manager = albumFragmentHost.getChildManager();
        manager.getClass();
        // The callback handed to the sheet carries this handler and the song list.
        CollectionTaskDispatcher callback = new CollectionTaskDispatcher(this, 5, list);
        companion.getClass();
        PlaylistSheets.showAddToPlaylist(manager, callback);
    }

    public final void confirmDelete(List list) {
        list.getClass();
        AlbumFragmentHost albumFragmentHost = this.host;
        if (!albumFragmentHost.isAttached() || list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_songs);
            return;
        }
        FragmentManager manager = albumFragmentHost.getChildManager();
        manager.getClass();
        DeleteConfirmDialogFragment dialog = new DeleteConfirmDialogFragment();
        dialog.items = list;
        dialog.show(manager, "delete_song_confirm_dialog");
    }

    public final void hideFolders(List list, Function0 callback) {
        AlbumFragmentHost albumFragmentHost = this.host;
        if (!albumFragmentHost.isAttached() || list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_folders);
            return;
        }
        // The listener is registered before the dialog is shown and is tied to the view's
        // lifecycle, so the answer under selection_hide_folders_confirm reaches this list and
        // callback; a new registration for the same key replaces the earlier one.
        albumFragmentHost.getChildManager().setFragmentResultListener("selection_hide_folders_confirm", albumFragmentHost.getViewOwner(), new ConfirmResultListener(this, list, callback, 0));
        FragmentManager manager = albumFragmentHost.getChildManager();
        manager.getClass();
        // getQuantityString picks the plural form from the count and formats the same count into
        // it, so 3 folders selects the plural form and prints 3.
        String quantityString = albumFragmentHost.getResources().getQuantityString(R.plurals.move_folders_to_hidden_files_confirmation, list.size(), Integer.valueOf(list.size()));
        quantityString.getClass();
        DialogHelper.show(manager, "SelectionHideFoldersConfirmDialog", "selection_hide_folders_confirm", R.string.hide, quantityString, R.string.hide);
    }

    public final void hideSongs(List list, Function0 function0) {
        list.getClass();
        AlbumFragmentHost albumFragmentHost = this.host;
        if (!albumFragmentHost.isAttached() || list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_songs);
            return;
        }
        // Same protocol as hideFolders, with its own result key and variant 1 so the listener
        // starts the song hide job.
        albumFragmentHost.getChildManager().setFragmentResultListener("selection_hide_songs_confirm", albumFragmentHost.getViewOwner(), new ConfirmResultListener(this, list, function0, 1));
        FragmentManager manager = albumFragmentHost.getChildManager();
        manager.getClass();
        String quantityString = albumFragmentHost.getResources().getQuantityString(R.plurals.move_songs_to_hidden_files_confirmation, list.size(), Integer.valueOf(list.size()));
        quantityString.getClass();
        DialogHelper.show(manager, "SelectionHideSongsConfirmDialog", "selection_hide_songs_confirm", R.string.hide, quantityString, R.string.hide);
    }

    public final void shareMusic(List list, String str, PlayMode2 playMode2) {
        list.getClass();
        str.getClass();
        // Only emptiness is checked here; whether the host is attached is not.
        if (list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_songs);
        } else {
            TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.host.getViewOwner()), null, null, new BackgroundJob(this, list, str, playMode2, null, 7), 3);
        }
    }

    public final void shareSongs(List list) {
        list.getClass();
        AlbumFragmentHost albumFragmentHost = this.host;
        Context callback = albumFragmentHost.getHostActivity();
        // Sharing needs the host activity as a Context; a null activity is reported with the same
        // no_songs message as an empty list.
        if (!(callback != null) || list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_songs);
        } else {
            TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(albumFragmentHost.getViewOwner()), null, null, new ShareSongsTask(callback, list, null, 0), 3);
        }
    }

    public final void playSongs(List list, QueueAdvance queueAdvance) {
        // As in shareMusic, the only guard is an empty list.
        if (list.isEmpty()) {
            HashBuilder.showMessage(R.string.no_songs);
        } else {
            TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.host.getViewOwner()), null, null, new androidx.lifecycle.k0_2(this, list, queueAdvance, null, 13), 3);
        }
    }
}
