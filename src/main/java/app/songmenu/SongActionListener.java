/*
 * Handles two callbacks for one song on behalf of SongActions: a pick in the playlist picker and
 * the hide-confirmation dialog's fragment result. The new-playlist entry opens a name input dialog
 * whose handler is a SuspendTask for this song. An existing playlist launches a LinkAttempt with
 * the playlist id, the song id and the playlist's resolved title. A confirmed result launches
 * HideSongTask. Every coroutine started here runs in the host fragment's view lifecycle scope.
 */
package app.songmenu;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artwork.CoreUtils;
import app.billing.PremiumBillingHelper;
import app.coroutines.BuildersKt;
import app.db.model.PlaylistSummary;
import app.db.model.SongEntity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import app.library2.ExistingPlaylistItem;
import app.library2.PlaylistItem;
import app.library2.NewPlaylistEntry;
import app.library2.PlaylistPickerListener;
import app.media.DialogHelper;
import app.player.SuspendTask;

import com.pelnotra.arcmusic.R;

public final class SongActionListener implements PlaylistPickerListener, FragmentResultListener {
    public final SongActions actions;
    public final SongEntity song;

    public SongActionListener(SongActions actions, SongEntity song) {
        this.actions = actions;
        this.song = song;
    }

    @Override
    public void onItemSelected(final PlaylistItem item) {
        final SongActions songActions = this.actions;
        final Fragment host = songActions.fragment;
        item.getClass();
        if (item.equals(NewPlaylistEntry.instance)) {
            // A detached host has no fragment manager to show the dialog, so the pick is dropped
            // quietly.
            if (!host.isAdded()) {
                return;
            }
            final FragmentManager fragmentManager = host.getFragmentManager();

            fragmentManager.getClass();
            DialogHelper.showInputDialog(fragmentManager, "SongActionCreatePlaylistDialog", R.string.new_playlist, null, R.string.create, new SuspendTask(songActions, this.song, null, 22), 40);
            return;
        }
        if (item instanceof ExistingPlaylistItem) {
            final PlaylistSummary playlistSummary = ((ExistingPlaylistItem) item).playlist;
            // Resolved once here so the title can go into LinkAttempt along with the ids.
            final String resolveTitle = CoreUtils.resolveTitle(playlistSummary);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), null, null, new LinkAttempt(playlistSummary.id, this.song.id, songActions, resolveTitle, null), 3);
            return;
        }
        // Any item that is neither the new-playlist entry nor an existing playlist goes to the
        // billing helper's internal-error call.
        PremiumBillingHelper.throwInternalError();
    }

    @Override
    public void onFragmentResult(final String requestKey, final Bundle result) {
        requestKey.getClass();
        result.getClass();
        // getBoolean returns false for a missing key, so a result without "confirmed" counts as a
        // cancel and nothing is hidden.
        if (result.getBoolean("confirmed")) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.actions.fragment.getViewLifecycleOwner()), null, null, new HideSongTask(this.song, null, 0), 3);
        }
    }
}
