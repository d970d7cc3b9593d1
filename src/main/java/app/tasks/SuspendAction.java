/*
 * Runs one short action on a receiver object, chosen by the kind value fixed at construction.
 * invoke casts the receiver held by the FunctionReferenceImpl base to the type that kind expects,
 * then acts on it. Actions include requesting and abandoning audio focus, reading seek step
 * lengths in milliseconds, fragment back handling and dialogs, releasing the shared audio effects
 * instance, and post-load scroll and loading-indicator updates. Side-effect kinds return Unit, the
 * focus and panel checks return a Boolean, seek kinds return a Long, and kind 21 returns a
 * fragment or null. A receiver of the wrong type fails with ClassCastException.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

import app.audio.AudioFocusController;


import androidx.recyclerview.widget.RecyclerView;

import app.library2.EditAlbumTagsFragment;
import app.library2.EditSongTagsFragment;
import app.library2.OnlineCoverSearchFragment;
import app.library2.PlaylistImportFragment;
import app.library2.PlaylistsTabFragment;
import app.library2.SongsTabFragment;

import app.lyrics.LyricsSearchFragment;


import app.coroutines.AppGlobals;

import app.util2.ToastUtils;



import app.main.MainScreenHelper;
import app.main.PlayerSurfaceBinder;

import audio.AudioEffects;
import audio.AudioEffectsHolder;

import app.coroutines3.PlaybackSettings;

import app.datastore.AppUtils;



import app.connection.CollectionController;


import app.db.model.SongArtworkItem;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;




import kotlin.reflect.KProperty;


public final class SuspendAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch in invoke, and with it the receiver type that invoke will cast to.
     */
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl, which keeps obj as the receiver that
     * invoke casts. The last argument becomes kind.
     */
    public SuspendAction(final int i, final Object obj, final Class javaClass, final String str, final String str2, final int i2, final int i3, final int i4) {
        super(i, obj, javaClass, str, str2, i2);
        this.kind = i4;
    }

    @Override
    public final Object invoke() {
        try {
            final int kind = this.kind;
            switch (kind) {
                case 2: {
                    final AudioFocusController audioFocusController = (AudioFocusController)this.receiver;
                    final int sdk_INT = Build.VERSION.SDK_INT;
                    final AudioManager audioManager = audioFocusController.audioManager;
                    int result;
                    // On API 26 and later the prebuilt AudioFocusRequest is used. Older releases
                    // use the listener form with STREAM_MUSIC (3) and AUDIOFOCUS_GAIN (1).
                    if (sdk_INT >= 26) {
                        final AudioFocusRequest focusRequest = audioFocusController.focusRequest;
                        // getClass() throws NullPointerException if no request object exists,
                        // before the platform call is reached.
                        focusRequest.getClass();
                        result = audioManager.requestAudioFocus(focusRequest);
                    }
                    else {
                        result = audioManager.requestAudioFocus(audioFocusController.focusListener, 3, 1);
                    }
                    // Only AUDIOFOCUS_REQUEST_GRANTED (1) yields true, so a delayed or failed
                    // request reports false.
                    return result == 1;
                }
                case 3: {
                    final AudioFocusController audioFocusController2 = (AudioFocusController)this.receiver;
                    final int sdk_INT2 = Build.VERSION.SDK_INT;
                    final AudioManager audioManager2 = audioFocusController2.audioManager;
                    // Abandoning follows the same API-level split as the request, so it releases
                    // the same request object or listener that gained focus.
                    if (sdk_INT2 >= 26) {
                        final AudioFocusRequest focusRequest2 = audioFocusController2.focusRequest;
                        focusRequest2.getClass();
                        audioManager2.abandonAudioFocusRequest(focusRequest2);
                        return Unit.INSTANCE;
                    }
                    audioManager2.abandonAudioFocus(audioFocusController2.focusListener);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ((PlaybackSettings)this.receiver).getClass();
                    final SharedPreferences playbackPrefs = PlaybackSettings.getPlaybackPrefs();
                    playbackPrefs.getClass();
                    // The stored step is in seconds and multiplying by 1000L makes the result a
                    // long, boxed as Long. For example, a 10-second step returns 10000. The
                    // default applies when the key holds no usable value.
                    return PlaybackSettings.readSeekInterval(playbackPrefs, "fast_forward_step_seconds", PlaybackSettings.defaultSeekForward).seconds * 1000L;
                }
                case 7: {
                    ((PlaybackSettings)this.receiver).getClass();
                    final SharedPreferences playbackPrefs2 = PlaybackSettings.getPlaybackPrefs();
                    playbackPrefs2.getClass();
                    // Same as the fast-forward case, but with the rewind key and rewind default.
                    return PlaybackSettings.readSeekInterval(playbackPrefs2, "rewind_step_seconds", PlaybackSettings.defaultSeekBack).seconds * 1000L;
                }
                case 8: {
                    ((EditAlbumTagsFragment)this.receiver).handleBackNavigation();
                    return Unit.INSTANCE;
                }
                case 9: {
                    ((EditSongTagsFragment)this.receiver).handleBackNavigation();
                    return Unit.INSTANCE;
                }
                // Kinds 11 and 12 run the same action.
                case 11:
                case 12: {
                    ((PlaylistsTabFragment)this.receiver).showCreatePlaylistDialog();
                    return Unit.INSTANCE;
                }
                case 13: {
                    final PlaylistsTabFragment playlistsTabFragment = (PlaylistsTabFragment)this.receiver;
                    final KProperty[] binding_PROPERTIES = PlaylistsTabFragment.BINDING_PROPERTIES;
                    playlistsTabFragment.getClass();
                    ToastUtils.showToast(AppGlobals.getAppContext().getText(R.string.select_m3u_or_m3u8_file));
                    final androidx.fragment.app.FragmentManager parentFragmentManager = playlistsTabFragment.getParentFragmentManager();
                    parentFragmentManager.getClass();
                    // The tag check keeps repeated invocations from adding a second import
                    // fragment while one is still attached.
                    if (parentFragmentManager.findFragmentByTag("playlist_import_flow") == null) {
                        final FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
                        final PlaylistImportFragment playlistImportFragment = new PlaylistImportFragment();
                        // The argument tells the import fragment which request key to deliver its
                        // result under.
                        playlistImportFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_result_request_key", "playlist_import_result")));
                        // The fragment is added without a container, so it has no view in the
                        // layout.
                        fragmentTransaction.add(playlistImportFragment, "playlist_import_flow");
                        // commitAllowingStateLoss does not throw if the manager has already saved
                        // its state.
                        fragmentTransaction.commitAllowingStateLoss();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    final SongsTabFragment songsTabFragment = (SongsTabFragment)this.receiver;
                    final KProperty[] binding_PROPERTIES2 = SongsTabFragment.BINDING_PROPERTIES;
                    // With no view there is nothing to scroll, so the pending refresh is dropped
                    // instead of carried over to a later view.
                    if (songsTabFragment.getView() == null) {
                        songsTabFragment.needsRefresh = false;
                        return Unit.INSTANCE;
                    }
                    // The scroll to the top happens once per refresh request, while the
                    // empty-state update runs on every call that has a view.
                    if (songsTabFragment.needsRefresh) {
                        songsTabFragment.getBinding().recyclerView.scrollToPosition(0);
                        songsTabFragment.needsRefresh = false;
                    }
                    songsTabFragment.updateEmptyState();
                    return Unit.INSTANCE;
                }
                case 16: {
                    final LyricsSearchFragment lyricsSearchFragment = (LyricsSearchFragment)this.receiver;
                    // Web history is unwound first. Only when there is no page to go back to is
                    // the dialog dismissed.
                    if (lyricsSearchFragment.getBinding().webView.canGoBack()) {
                        lyricsSearchFragment.getBinding().webView.goBack();
                        return Unit.INSTANCE;
                    }
                    // The flag is set before dismissing, so the dismiss happens at most once;
                    // later calls with no history do nothing.
                    if (!lyricsSearchFragment.retryAttempted) {
                        lyricsSearchFragment.retryAttempted = true;
                        lyricsSearchFragment.dismiss();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ((AudioEffectsHolder)this.receiver).getClass();
                    // Under the holder's lock, the reference count is forced to zero no matter how
                    // many users remain. Any existing instance is released and cleared, leaving
                    // the holder empty.
                    synchronized (AudioEffectsHolder.lock) {
                        AudioEffectsHolder.refCount = 0;
                        final AudioEffects instance = AudioEffectsHolder.instance;
                        if (instance != null) {
                            try {
                                instance.release();
                            }
                            catch (Throwable ignored) {
                                // Release failures are ignored; the instance is dropped anyway.
                            }
                        }
                        AudioEffectsHolder.instance = null;
                        return Unit.INSTANCE;
                    }
                }
                case 18: {
                    ((MainScreenHelper)this.receiver).refreshEqualizerState();
                    return Unit.INSTANCE;
                }
                case 19: {
                    ((PlaybackSettings)this.receiver).getClass();
                    final SharedPreferences playbackPrefs3 = PlaybackSettings.getPlaybackPrefs();
                    playbackPrefs3.getClass();
                    return PlaybackSettings.readSeekInterval(playbackPrefs3, "fast_forward_step_seconds", PlaybackSettings.defaultSeekForward).seconds * 1000L;
                }
                case 20: {
                    ((PlaybackSettings)this.receiver).getClass();
                    final SharedPreferences playbackPrefs4 = PlaybackSettings.getPlaybackPrefs();
                    playbackPrefs4.getClass();
                    return PlaybackSettings.readSeekInterval(playbackPrefs4, "rewind_step_seconds", PlaybackSettings.defaultSeekBack).seconds * 1000L;
                }
                case 21: {
                    // Any fragment at the nav host id that is not a NavHostFragment, including
                    // none, yields null. Otherwise the primary navigation fragment of the host's
                    // child manager is returned, and it may itself be null.
                    final Fragment fragment = ((PlayerSurfaceBinder)this.receiver).activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    final NavHostFragment navHostFragment;
                    if (fragment instanceof NavHostFragment) {
                        navHostFragment = (NavHostFragment)fragment;
                    }
                    else {
                        navHostFragment = null;
                    }
                    if (navHostFragment != null) {
                        final androidx.fragment.app.FragmentManager parentFragmentManager2 = navHostFragment.getChildFragmentManager();
                        if (parentFragmentManager2 != null) {
                            return parentFragmentManager2.getPrimaryNavigationFragment();
                        }
                    }
                    return null;
                }
                case 22: {
                    // The boolean is boxed to Boolean as the return value.
                    return ((PlayerSurfaceBinder)this.receiver).layoutHandler.isPanelShown();
                }
                case 23: {
                    final SongSelectionFragment songSelectionFragment = (SongSelectionFragment)this.receiver;
                    // Returning here skips the loading-indicator hide at the end as well as the
                    // scroll.
                    if (songSelectionFragment.getView() == null) {
                        songSelectionFragment.firstLaunch = false;
                        return Unit.INSTANCE;
                    }
                    if (songSelectionFragment.firstLaunch) {
                        // With no selected id there is nothing to restore, so firstLaunch is
                        // simply cleared.
                        final Long songId = songSelectionFragment.getViewModel().selectedId;
                        if (songId != null) {
                            final long longValue = songId;
                            // The loaded items the adapter presents (placeholders are not items).
                            final java.util.List snapshotItems = songSelectionFragment.adapter.snapshot().getItems();
                            final int size = snapshotItems.size();
                            int position = 0;
                            int i = 0;
                            // Linear search for the index of the first item whose song id matches.
                            // For ids [5, 9, 12] and a selected id of 9, the first pass misses and
                            // position becomes 1; the second pass matches and breaks, leaving
                            // position at 1. If nothing matches, position is -1.
                            while (true) {
                                if (i >= size) {
                                    position = -1;
                                    break;
                                }
                                final Object item = snapshotItems.get(i);
                                i++;
                                if (((SongArtworkItem)item).song.id == longValue) {
                                    break;
                                }
                                position++;
                            }
                            // When the item is not loaded yet, firstLaunch stays true, so a later
                            // invocation with more items loaded can try again.
                            if (position != -1) {
                                songSelectionFragment.firstLaunch = false;
                                final RecyclerView.LayoutManager layoutManager = songSelectionFragment.getBinding().recyclerView.getLayoutManager();
                                final LinearLayoutManager linearLayoutManager;
                                if (layoutManager instanceof LinearLayoutManager) {
                                    linearLayoutManager = (LinearLayoutManager)layoutManager;
                                }
                                else {
                                    linearLayoutManager = null;
                                }
                                if (linearLayoutManager != null) {
                                    // The offset is anchorTopPx minus the list's top Y in the
                                    // window. This puts the item's top at the anchor's window Y.
                                    // For example, an anchor at 400 px and a list top at 150 px
                                    // give an offset of 250 px.
                                    linearLayoutManager.scrollToPositionWithOffset(position, songSelectionFragment.getViewModel().anchorTopPx - AppUtils.getYInWindow(songSelectionFragment.getBinding().recyclerView));
                                }
                                else {
                                    // Layout managers that are not linear only get a plain scroll,
                                    // with no offset.
                                    songSelectionFragment.getBinding().recyclerView.scrollToPosition(position);
                                }
                            }
                        }
                        else {
                            songSelectionFragment.firstLaunch = false;
                        }
                    }
                    // The loading indicator is hidden after scroll handling whenever the
                    // controller exists, whether or not a scroll happened.
                    final CollectionController skeletonLoader = songSelectionFragment.collectionController;
                    if (skeletonLoader != null) {
                        skeletonLoader.show(false);
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    // Kind 24 only hides this fragment's loading indicator, if it has one.
                    final CollectionController skeletonLoader2 = ((NorveRioFragment)this.receiver).skeletonLoader;
                    if (skeletonLoader2 != null) {
                        skeletonLoader2.show(false);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // The other kinds were library code (SuspendActionLibraryCode); no app code builds them.
                    throw new IllegalStateException("Unknown SuspendAction kind " + kind);
            }
        }
        catch (Throwable thrown) {
            // Every throwable leaves unchanged, including ClassCastException from a receiver of
            // the wrong type, with no wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is. The RuntimeException
        // return type lets callers write throw rethrow(...), but nothing is ever returned.
        throw (T) thrown;
    }
}
