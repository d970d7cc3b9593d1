/*
 * Runs one song's menu actions against the fragment given at construction. Dialogs use that
 * fragment's manager (or, when editing tags, the nearest HomeFragment's), and most are skipped
 * while the fragment is detached. editTags and showRingtoneSheet look up their tag first to avoid
 * opening a second copy. Background work is launched in the view lifecycle scope, so it ends with
 * the view. setRingtone opens the ringtone sheet only once system-settings write access is
 * granted. Without it, setRingtone shows a permission dialog whose callback is a PlaybackTask
 * built from this object and the song.
 */
package app.songmenu;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import android.content.Context;
import app.collection.CollectionItem;
import kotlin.collections.CollectionsKt;
import app.coroutines.BuildersKt;
import app.db.model.SongEntity;
import androidx.fragment.app.Fragment;
import app.fragment.HashBuilder;
import app.library2.EditSongTagsFragment;
import app.library2.PlaylistSheets;
import app.library2.SetRingtoneBottomSheet;
import app.media.DeleteConfirmDialogFragment;
import app.media.DialogHelper;
import app.media.PermissionDialogFragment;
import app.menu.ShareSongsTask;
import app.playback.PlaybackTask;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.home.HomeFragment;

import java.util.List;

public final class SongActions {
    public final Fragment fragment;
    public final CollectionItem cache;

    public SongActions(Fragment fragment) {
        fragment.getClass();
        this.fragment = fragment;
        this.cache = new CollectionItem(19);
    }

    public final void showDeleteDialog(final SongEntity song) {
        song.getClass();
        final Fragment host = fragment;
        // getFragmentManager is null for a detached fragment, so the action does nothing then.
        if (!host.isAdded()) {
            return;
        }
        final FragmentManager fragmentManager = host.getFragmentManager();
        fragmentManager.getClass();
        final DeleteConfirmDialogFragment deleteConfirmDialogFragment = new DeleteConfirmDialogFragment();
        // The confirm dialog takes a list of items; here it holds only this song.
        deleteConfirmDialogFragment.items = CollectionsKt.listOf(song);
        deleteConfirmDialogFragment.show(fragmentManager, "delete_song_confirm_dialog");
    }

    public final void editTags(final SongEntity song) {
        song.getClass();
        final long id = song.id;
        final Fragment host = fragment;
        final Fragment homeFragment;
        // prefer the nearest enclosing HomeFragment as the dialog host
        if ((homeFragment = ((HomeFragment) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.generateSequence(host, (Function1<Fragment, Fragment>) Fragment::getParentFragment), HomeFragmentFilter.instance)))) != null) {
            // The walk starts at host itself, so a host that is a HomeFragment uses its own
            // manager; the walk ends when getParentFragment returns null.
            final FragmentManager fragmentManager2 = homeFragment.getFragmentManager();
            fragmentManager2.getClass();
            // A song id of 0 or less opens nothing, and the tag lookup keeps a second editor from
            // opening over one already shown.
            if (id > 0L && fragmentManager2.findFragmentByTag("EditSongTagsDialog") == null) {
                final EditSongTagsFragment editSongTagsFragment = new EditSongTagsFragment();
                final Bundle arguments = new Bundle();
                arguments.putLong("songId", id);
                editSongTagsFragment.setArguments(arguments);
                editSongTagsFragment.show(fragmentManager2, "EditSongTagsDialog");
            }
        } else {
            final FragmentManager fragmentManager3 = host.getFragmentManager();
            fragmentManager3.getClass();
            if (id > 0L && fragmentManager3.findFragmentByTag("EditSongTagsDialog") == null) {
                final EditSongTagsFragment editSongTagsFragment2 = new EditSongTagsFragment();
                final Bundle arguments2 = new Bundle();
                arguments2.putLong("songId", id);
                editSongTagsFragment2.setArguments(arguments2);
                editSongTagsFragment2.show(fragmentManager3, "EditSongTagsDialog");
            }
        }
    }

    public final void showHideConfirm(final SongEntity song) {
        song.getClass();
        final Fragment host = this.fragment;
        if (!host.isAdded()) return;


        // Registered before the dialog shows, under the same key passed to DialogHelper.show, and
        // bound to the view lifecycle, so a result that arrives after the view is destroyed is not
        // delivered.
        host.getFragmentManager().setFragmentResultListener("song_action_hide_song_confirm", host.getViewLifecycleOwner(), new SongActionListener(this, song));

        final FragmentManager fragmentManager = host.getFragmentManager();

        fragmentManager.getClass();
        final int n = 1;
        // Count 1 picks the singular form, and n supplies the number formatted into it.
        final String quantityString = host.getResources().getQuantityString(R.plurals.move_songs_to_hidden_files_confirmation, 1, n);
        quantityString.getClass();
        DialogHelper.show(fragmentManager, "SongActionHideSongConfirmDialog", "song_action_hide_song_confirm", R.string.hide, quantityString, R.string.hide);
    }

    public final void setRingtone(final SongEntity song) {
        song.getClass();
        final Fragment host = this.fragment;
        final Context context = host.getContext();
        if (context == null) {
            return;
        }
        // Setting a ringtone writes system settings, so without that permission the user is first
        // sent through the permission dialog.
        if (Settings.System.canWrite(context)) {
            showRingtoneSheet(song);
            return;
        }
        final FragmentManager fragmentManager = host.getFragmentManager();
        fragmentManager.getClass();
        final PlaybackTask playbackTask = new PlaybackTask(this, 22, song);
        final PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
        // The dialog calls back into PlaybackTask.call, which holds this SongActions and the song.
        permissionDialogFragment.callback = playbackTask::call;
        permissionDialogFragment.show(fragmentManager, "write_settings_permission_dialog");
    }

    /**
     * Shares the song file through the chooser. A "no songs" toast shows when the host has no
     * context or the list is empty.
     */
    public final void shareSong(final SongEntity song) {
        song.getClass();
        final List listOf = CollectionsKt.listOf(song);
        final Fragment fragment = this.fragment;
        final Context imageCallback = fragment.getContext();
        // The instanceof test also turns a null context into null, so a detached fragment falls
        // through to the toast.
        final Context imageCallback2 = (imageCallback instanceof Context ? imageCallback : null);
        if (imageCallback2 != null) {
            if (!listOf.isEmpty()) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new ShareSongsTask(imageCallback2, listOf, null, 1), 3);
                return;
            }
        }
        HashBuilder.toast(R.string.no_songs);
    }

    /**
     * Shows the song's properties (the song menu's and the selection's "Properties"), read fresh
     * from the library, in the view lifecycle scope.
     */
    public final void showProperties(final SongEntity song) {
        song.getClass();
        // Runs in the view lifecycle scope, so the lookup stops if the view goes away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, null, new SongPropertiesTask(song, this, null), 3);
    }

    /**
     * Adds the song to Favorites or takes it out. The toggle runs in the view lifecycle scope.
     */
    public final void toggleFavorite(final SongEntity song) {
        song.getClass();
        // FlowBuilder gets this and the song; it is launched with the same view-bound scope as the
        // other tasks.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), null, null, new FlowBuilder(this, song, null), 3);
    }

    public final void showRingtoneSheet(final SongEntity song) {
        final Fragment fragment = this.fragment;
        // A detached fragment has no manager to show the sheet on, so the request is ignored.
        if (!fragment.isAdded()) {
            return;
        }
        final PlaylistSheets factory = SetRingtoneBottomSheet.FACTORY;

        final FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.getClass();
        final RingtoneSheetCallback ringtoneSheetCallback = new RingtoneSheetCallback(this, 0, song);
        factory.getClass();
        // If a sheet with this tag is already showing, only its presenter is replaced, so the next
        // pick applies to this song and no second sheet opens.
        final Fragment fragmentByTag = fragmentManager.findFragmentByTag("set_ringtone_bottom_sheet");
        final SetRingtoneBottomSheet setRingtoneBottomSheet = fragmentByTag instanceof SetRingtoneBottomSheet ? (SetRingtoneBottomSheet) fragmentByTag : null;
        if (setRingtoneBottomSheet == null) {
            final SetRingtoneBottomSheet setRingtoneBottomSheet2 = new SetRingtoneBottomSheet();
            // The presenter is set before show, so the sheet has its callback as soon as it
            // appears.
            setRingtoneBottomSheet2.presenter = ringtoneSheetCallback;
            setRingtoneBottomSheet2.show(fragmentManager, "set_ringtone_bottom_sheet");
            return;
        }
        setRingtoneBottomSheet.presenter = ringtoneSheetCallback;
    }

}
