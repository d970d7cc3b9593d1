/*
 * Routes three kinds of callback through one object whose two stored values change meaning by
 * role. As a playlist-sheet selection listener, it adds the chosen songs to an existing playlist
 * or opens a dialog to name a new one. As a fragment result listener, it either updates a detail
 * fragment's selection or acts on a confirmation result for a playlist. As a player prepared
 * listener, it starts a temporary audio session. Each method casts first and second without
 * checking, so an instance serves only the role its constructor arguments match.
 */
package app.collection;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artwork.CoreUtils;
import app.audio.ExternalAudioPlayerController;
import app.audio.GenerationToken;
import app.audio.SeekAction;
import app.audio.TemporaryAudioSession;
import app.billing.PremiumBillingHelper;
import androidx.fragment.app.Fragment;
import app.ui.HashBuilder;
import app.db.model.PlaylistSummary;
import app.db.model.SongEntity;
import app.media.DialogHelper;
import app.library2.ExistingPlaylistItem;
import app.library2.NewPlaylistEntry;
import app.library2.PlaylistItem;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import app.media.SelectionListener;
import app.playback3.ActionSuspendLambda;
import app.player.SuspendTask;
import app.menu.SelectionActionHandler;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.MusicCollectionDetailFragment;


import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class CollectionTaskDispatcher implements FragmentResultListener, SelectionListener, IMediaPlayer.OnPreparedListener {

    /**
     * Holds a SelectionActionHandler, a fragment or a TemporaryAudioSession, depending on which
     * callback the instance was registered for.
     */
    public final Object first;
    /**
     * Holds the song list, a selection string, a PlaylistSummary or the IMediaPlayer, paired with
     * first as each method expects.
     */
    public final Object second;
    /**
     * Read only by onFragmentResult: 0 picks the selection branch, and any other value picks the
     * confirmation branch.
     */
    public final int kind;

    public CollectionTaskDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onSelection(PlaylistItem playlistSheetItem) {
        SelectionActionHandler selectionActionHandler = (SelectionActionHandler) this.first;
        Fragment host = selectionActionHandler.host.fragment;
        List<SongEntity> songs = (List<SongEntity>) this.second;
        playlistSheetItem.getClass();
        // The new-playlist entry opens a name dialog instead of adding songs at once. The dialog
        // appears only while the host fragment is attached; otherwise the choice is dropped.
        if (playlistSheetItem.equals(NewPlaylistEntry.instance)) {
            if (host.isAdded()) {
                DialogHelper.showInputDialog(host.getFragmentManager(), "SelectionCreatePlaylistDialog", R.string.new_playlist, null, R.string.create, new SuspendTask(selectionActionHandler, songs, null, 12), 40);
            }
        } else {
            if (playlistSheetItem instanceof ExistingPlaylistItem) {
                PlaylistSummary entity = ((ExistingPlaylistItem) playlistSheetItem).playlist;
                long j = entity.id;
                String title = CoreUtils.resolveTitle(entity);
                // Collects song ids in list order, with capacity sized from the list. For example,
                // three songs give a list of three Long ids.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));
                for (SongEntity songEntity : songs) {
                    arrayList.add(Long.valueOf(songEntity.id));
                }
                // The playlist id, song ids, handler and resolved title go to the coroutine,
                // launched in the host's view lifecycle scope.
                app.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), null, null, new ActionSuspendLambda(j, arrayList, selectionActionHandler, title, null, 5), 3);
                return;
            }
            // Reached by any item that is neither the new-playlist entry nor an existing playlist.
            PremiumBillingHelper.throwInternalError();
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0: {
                MusicCollectionDetailFragment host = (MusicCollectionDetailFragment) obj2;
                String str2 = (String) obj;
                KProperty[] kPropertyArr = MusicCollectionDetailFragment.$$delegatedProperties;
                str.getClass();
                bundle.getClass();
                // The string is added to the selection before the bundle is checked, so it is
                // added even when no ids come back.
                host.getSelection().add(str2);
                long[] longArray = bundle.getLongArray("extra_selected_ids");
                List list = longArray != null ? ArraysKt.toList(longArray) : null;
                // A missing id array is treated like an empty one and so leads to the toast.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                if (!list.isEmpty()) {
                    // Uses the fragment's own lifecycle scope here rather than its view lifecycle
                    // scope.
                    app.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), null, null, new androidx.lifecycle.j0_2(host, list, null, 1), 3);
                    return;
                } else {
                    HashBuilder.showToast(R.string.please_select_at_least_one_song);
                    return;
                }
            }
            default: {
                Fragment host = (Fragment) obj2;
                PlaylistSummary playlistSummary = (PlaylistSummary) obj;
                str.getClass();
                bundle.getClass();
                // Only a true confirmed flag starts work. A missing key reads as false, so nothing
                // happens.
                if (bundle.getBoolean("confirmed")) {
                    app.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host.getViewLifecycleOwner()), null, null, new androidx.lifecycle.j0_2(host, playlistSummary, null, 19), 3);
                    return;
                }
                return;
            }
        }
    }

    /** The player prepared: the temporary session's play step (see run). */
    @Override
    public final void onPrepared(IMediaPlayer mp) {
        run();
    }

    /**
     * Marks the session playing and hands a SeekAction carrying the player's duration to
     * runIfGeneration, together with the generation captured in the callback.
     */
    public final void run() {
        TemporaryAudioSession temporaryAudioSession = (TemporaryAudioSession) this.first;
        IMediaPlayer playerInfo = (IMediaPlayer) this.second;
        // Checking cancellation first means a session stopped while the player was preparing is
        // neither marked playing nor given the seek action.
        if (!temporaryAudioSession.cancelled.get()) {
            temporaryAudioSession.playing = true;
            GenerationToken generationToken = temporaryAudioSession.callback;
            long duration = playerInfo.getDuration();
            ExternalAudioPlayerController.runIfGeneration(generationToken.controller, generationToken.generation, new SeekAction(1, duration, generationToken.controller));
        }
    }

}
