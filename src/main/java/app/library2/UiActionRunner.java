package app.library2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;

import app.playback.PlaybackTask;
import app.coroutines.AppGlobals;
import app.db.model.FolderInfo;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.dialogs.EntryActionSheets;
import app.dispatch2.PlayMode2;
import app.jobs.AddSongsTask;
import app.lyrics.LyricsViewModel;
import app.lyrics.PlaybackCommandTask;
import app.main.MotionHelper;
import app.main.CancelAwareAnimatorListener;
import app.main.ColorAnimationUpdater;
import app.main.MainScreenHelper;
import app.main.MediaTransitionController;
import app.main.SkipSongContinuation;
import app.main.SeekBarController;
import app.main.State;
import app.media.MediaMetadata;
import app.menu.SelectionActionHandler;
import app.navigation.Navigator;
import app.playback3.IdentityProvider;
import app.playback3.PlaybackCoordinator;
import app.playback3.PlaybackPosition;
import app.playback4.MediaController;
import app.songmenu.QueueAdvance;
// (app.sync.LibraryChangeListener: read only by the Room tracker code kept in a comment, kind 14)
import app.sync.MusicRepository2;
import app.sync.SongQueryRunner;
import app.text.ArtistNames;
import audio.AudioEffects;
import audio.AudioEffectsHolder;

import com.canhub.cropper.CropImageActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Routes one-argument callbacks by selector, each case reading its own receiver type from q. Some
 * selectors behave identically (0 and 7, 1 and 8, 2 and 5, 17 and 18, 24 and 28). Callers must
 * pass a selector whose case expects their receiver and argument types, or a ClassCastException
 * follows.
 */
public final class UiActionRunner extends qb.i_2 implements kotlin.jvm.functions.Function1, SongClickHandler {
    public final int selector;

    public UiActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int superFlags, int selector) {
        super(arity, receiver, owner, name, signature, flags, superFlags);
        this.selector = selector;
    }

    /**
     * Any exception from a case, including the checked IOException from temp-file creation, is
     * rethrown unchanged rather than wrapped.
     */
    @Override
    public final Object invoke(Object p1) {
        try {
            switch (selector) {
                case 0:
                    {
                        List list = (List) p1;
                        SelectionActionHandler handler = (SelectionActionHandler) q;
                        handler.playSongs(list, QueueAdvance.End);
                        return kotlin.Unit.INSTANCE;
                    }
                case 1:
                    {
                        List list = (List) p1;
                        ((SelectionActionHandler) q).addToPlaylist(list);
                        return kotlin.Unit.INSTANCE;
                    }
                case 2:
                    {
                        List list = (List) p1;
                        ((SelectionActionHandler) q).shareSongs(list);
                        return kotlin.Unit.INSTANCE;
                    }
                case 3:
                    {
                        FolderInfo folder = (FolderInfo) p1;
                        FoldersTabFragment fragment = (FoldersTabFragment) q;
                        Navigator.openFolder(fragment, folder);
                        return kotlin.Unit.INSTANCE;
                    }
                case 4:
                    {
                        List list = (List) p1;
                        androidx.fragment.app.Fragment fragment = (SongListFragment) q;
                        // The task is launched in the fragment's lifecycle scope, so it follows
                        // that owner's lifecycle rather than the fragment object.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddSongsTask(fragment, list, null, 3));
                        return kotlin.Unit.INSTANCE;
                    }
                case 5:
                    {
                        List list = (List) p1;
                        ((SelectionActionHandler) q).shareSongs(list);
                        return kotlin.Unit.INSTANCE;
                    }
                case 6:
                    {
                        List list = (List) p1;
                        SelectionActionHandler handler = (SelectionActionHandler) q;
                        handler.playSongs(list, QueueAdvance.Next);
                        return kotlin.Unit.INSTANCE;
                    }
                case 7:
                    {
                        List list = (List) p1;
                        SelectionActionHandler handler = (SelectionActionHandler) q;
                        handler.playSongs(list, QueueAdvance.End);
                        return kotlin.Unit.INSTANCE;
                    }
                case 8:
                    {
                        List list = (List) p1;
                        ((SelectionActionHandler) q).addToPlaylist(list);
                        return kotlin.Unit.INSTANCE;
                    }
                case 9:
                    {
                        SummaryEntry entry = (SummaryEntry) p1;
                        PlaylistsTabFragment fragment = (PlaylistsTabFragment) q;
                        // The create-playlist entry has no action sheet; only other entries open
                        // one.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(entry, CreatePlaylistEntry.instance)) {
                            EntryActionSheets.showEntryActions(fragment, entry);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 10:
                    {
                        // True only for a saved entry whose playlist is user-created. Any other
                        // entry, or a saved entry with no playlist, puts null through the
                        // comparison.
                        SummaryEntry entry = (SummaryEntry) p1;
                        PlaylistSummaryEntry saved;
                        if (entry instanceof PlaylistSummaryEntry) {
                            saved = (PlaylistSummaryEntry) entry;
                        } else {
                            saved = null;
                        }
                        PlaylistSummary playlist;
                        if (saved != null) {
                            playlist = saved.playlist;
                        } else {
                            playlist = null;
                        }
                        return kotlin.jvm.internal.Intrinsics.areEqual(playlist != null ? playlist.type : null, PlaylistType.USER_CREATED);
                    }
                case 11:
                    {
                        androidx.paging.CombinedLoadStates selection = (androidx.paging.CombinedLoadStates) p1;
                        SongsTabFragment fragment = (SongsTabFragment) q;
                        // The refresh load state is stored first, so the empty view is updated
                        // from the new value.
                        fragment.loadState = selection.getRefresh();
                        fragment.updateEmptyState();
                        return kotlin.Unit.INSTANCE;
                    }
                case 12:
                    {
                        SongEntity song = (SongEntity) p1;
                        app.playback.PlaybackHandler controller = ((SongsTabFragment) q).playbackHandler;
                        // With no controller attached, tapping a song does nothing.
                        if (controller != null) {
                            controller.play(song.id, PlayMode2.PRESERVE_CURRENT);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 13:
                    {
                        SongEntity song = (SongEntity) p1;
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) q;
                        SongUtils.showSongMenu(fragment, song, DefaultSongMenu.INSTANCE);
                        return kotlin.Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Room's InvalidationTracker telling its observers which tables changed: library code
                        // R8 merged into this group, reached by no app code. It gives way; the code stays below.
                        throw new UnsupportedOperationException("Room invalidation tracker code");
                        /*
                        Set set = (Set) p1;
                        j2.g_2 tracker = (j2.g_2) q;
                        // The lock is held only while the observer collection is read. Callbacks
                        // run after unlock, so a callback that adds or removes observers does not
                        // run under it.
                        ReentrantLock lock = tracker.d;
                        lock.lock();
                        Iterable observers;
                        try {
                            observers = kotlin.collections.CollectionsKt.toList(tracker.c.values());
                        } finally {
                            lock.unlock();
                        }
                        // Notify each observer whose watched tables are in the changed set
                        for (j2.n_2 observer : (Iterable<j2.n_2>) observers) {
                            Collection tables = kotlin.collections.EmptySet.INSTANCE;
                            int[] tableIds = observer.b;
                            int length = tableIds.length;
                            // With no table ids, tables keeps its initial value. A single id is
                            // checked directly and uses observer.d instead of building a matched
                            // set.
                            if (length != 0) {
                                if (length != 1) {
                                    db.j matched = new db.j();
                                    int index = 0;
                                    // Positions in observer.b line up with observer.c, so c must
                                    // be at least as long as b. For example, ids {4, 9} with only
                                    // 9 changed add c[1].
                                    for (int tableId : tableIds) {
                                        int next = index + 1;
                                        if (set.contains(tableId)) {
                                            matched.add(observer.c[index]);
                                        }
                                        index = next;
                                    }
                                    tables = com.google.android.gms.internal.measurement.h4_2.e(matched);
                                } else if (set.contains(tableIds[0])) {
                                    tables = observer.d;
                                }
                            }
                            if (!tables.isEmpty()) {
                                q3.j callback = observer.a;
                                ((LibraryChangeListener) callback.r_3).onChanged();
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                        */
                    }
                case 15:
                    {
                        long value = ((Number) p1).longValue();
                        LyricsViewModel viewModel = (LyricsViewModel) q;
                        // Without a controller the seek is dropped rather than queued.
                        if (viewModel.controller != null) {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackCommandTask(0, value, null));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 16:
                    {
                        // The image cropper's pick-source dialog (camera or gallery): library code R8 merged
                        // into this group, reached by no app code. It gives way; the code stays below.
                        throw new UnsupportedOperationException("Image cropper code");
                        /*
                        k4.k_2 source = (k4.k_2) p1;
                        CropImageActivity activity = (CropImageActivity) q;
                        int ordinal = source.ordinal();
                        // Ordinal 0 captures into a new file; ordinal 1 picks an existing image.
                        // Any other ordinal returns null without launching anything.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                a8.c_2.b();
                                return null;
                            }
                            activity.U.a("image/*", null);
                        } else {
                            // The file sits in the cache dir and is also marked for deletion when
                            // the VM exits. Its Uri is kept on the activity so the capture result
                            // can be found later.
                            File file = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
                            file.createNewFile();
                            file.deleteOnExit();
                            Uri uri = activity.T = com.bumptech.glide.f_2.o(activity, file);
                            activity.V.a(uri, null);
                        }
                        return kotlin.Unit.INSTANCE;
                        */
                    }
                case 17:
                    {
                        long value = ((Number) p1).longValue();
                        PlaybackPosition.seekTo(value);
                        return kotlin.Unit.INSTANCE;
                    }
                case 18:
                    {
                        long value = ((Number) p1).longValue();
                        PlaybackPosition.seekTo(value);
                        return kotlin.Unit.INSTANCE;
                    }
                case 19:
                    {
                        IdentityProvider event = (IdentityProvider) p1;
                        ((PlaybackCoordinator) q).handle(event);
                        return kotlin.Unit.INSTANCE;
                    }
                case 20:
                    {
                        Integer newSessionId = (Integer) p1;
                        // audio.AudioEffectsHolder moves the effects to the new session (the same steps, below as R8 merged them here).
                        AudioEffectsHolder.INSTANCE.onAudioSessionChanged(newSessionId);
                        return kotlin.Unit.INSTANCE;
                        /*
                        // All reads and writes of the holder's session id and effects happen under
                        // LOCK, so two session changes cannot interleave.
                        synchronized (AudioEffectsHolder.LOCK) {
                            // A null, zero or negative session id releases the current effects and
                            // resets the stored id to 0.
                            if (newSessionId != null && newSessionId.intValue() > 0) {
                                // Recreate the effects for a new audio session when the equalizer is enabled
                                if (AudioEffectsHolder.sessionId != newSessionId.intValue() || AudioEffectsHolder.current == null) {
                                    AudioEffectsHolder.sessionId = newSessionId;
                                    AudioEffects previous = AudioEffectsHolder.current;
                                    if (previous != null) {
                                        try {
                                            // Release errors are swallowed so that a failing old
                                            // effect does not block creating the new one.
                                            previous.release();
                                        } catch (Throwable e) {}
                                    }
                                    AudioEffectsHolder.current = null;
                                    // Unless the stored enable flag is exactly 1, current stays
                                    // null even though the session id is updated.
                                    if (AppGlobals.getContext().getSharedPreferences("music_equalizer", 0).getInt("enable", 0) == 1) {
                                        Object result;
                                        try {
                                            result = new AudioEffects(AudioEffectsHolder.sessionId);
                                        } catch (Throwable e) {
                                            result = new bb.j(e);
                                        }
                                        // A construction failure leaves current null instead of
                                        // propagating.
                                        AudioEffects effects = (AudioEffects) (result instanceof bb.j ? null : result);
                                        AudioEffects applied = null;
                                        if (effects != null) {
                                            effects.restoreEqualizer();
                                            effects.restoreBassBoost();
                                            effects.restoreVirtualizer();
                                            // Every saved setting is restored before enabled is
                                            // set, so nothing is applied half-configured.
                                            effects.restoreLoudness();
                                            effects.enabled = true;
                                            applied = effects;
                                        }
                                        AudioEffectsHolder.current = applied;
                                    }
                                }
                            } else {
                                AudioEffectsHolder.sessionId = 0;
                                AudioEffects previous = AudioEffectsHolder.current;
                                if (previous != null) {
                                    try {
                                        previous.release();
                                    } catch (Throwable e) {}
                                }
                                AudioEffectsHolder.current = null;
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                        */
                    }
                case 21:
                    {
                        long value = ((Number) p1).longValue();
                        kotlinx.coroutines.BuildersKt.launch(((MainScreenHelper) q).lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackCommandTask(2, value, null));
                        return kotlin.Unit.INSTANCE;
                    }
                case 22:
                    {
                        long value = ((Number) p1).longValue();
                        kotlinx.coroutines.BuildersKt.launch(((MainScreenHelper) q).lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackCommandTask(3, value, null));
                        return kotlin.Unit.INSTANCE;
                    }
                case 23:
                    {
                        int color = ((Number) p1).intValue();
                        MediaTransitionController controller = (MediaTransitionController) q;
                        PlayerSurfaceArtworkView artworkView = controller.artworkView;
                        List layers = controller.textStates;
                        kotlinx.coroutines.Job job = controller.job;
                        // Any pending job is cancelled first, so a later color always replaces an
                        // earlier one that has not been applied yet.
                        if (job != null) {
                            job.cancel(null);
                        }
                        controller.job = null;
                        // Defer the color change while any layer or the artwork is still transitioning
                        int deferred;
                        decided: {
                            busy: {
                                // Once transitionPending is set, every call defers without
                                // inspecting the layers or the artwork.
                                if (!controller.skipAnimations) {
                                    if (layers == null || !layers.isEmpty()) {
                                        for (State layer : (List<State>) layers) {
                                            // A layer counts as idle only when it has no color,
                                            // animation, animator, pending bitmap or dirty flag.
                                            // Any other state defers the change.
                                            if (layer.slideDirection == 0 && !layer.active && layer.savedAlpha == null
                                                    && layer.targetAlpha == null && layer.outgoingSnapshot == null
                                                    && !layer.settling) {
                                                continue;
                                            }
                                            break busy;
                                        }
                                    }
                                    if (!artworkView.getHasActiveTransition()) {
                                        deferred = 0;
                                        break decided;
                                    }
                                }
                            }
                            deferred = 1;
                        }
                        controller.hideAll();
                        boolean applied = false;
                        // Deferred calls return false and leave the colors untouched; true means
                        // every layer and the artwork now carry the new color.
                        if (deferred != 0) {
                            controller.skipAnimations = true;
                        } else {
                            for (State layer : (List<State>) layers) {
                                layer.reset();
                                layer.slideDirection = color;
                            }
                            artworkView.reset();
                            artworkView.swipeDirection = color;
                            applied = true;
                        }
                        return applied;
                    }
                case 24:
                    {
                        String name = (String) p1;
                        SeekBarController state = (SeekBarController) q;
                        return name.equals(state.trackTitle);
                    }
                case 25:
                    {
                        int color = ((Number) p1).intValue();
                        MotionHelper controller = (MotionHelper) q;
                        int[] target = MotionHelper.gradientFor(color);
                        // If the target gradient already matches the current one, any running
                        // animation is left alone.
                        if (!Arrays.equals(controller.colors, target)) {
                            ValueAnimator running = controller.animator;
                            if (running != null) {
                                running.cancel();
                            }
                            // The start colors are copied so that interpolation runs from a fixed
                            // snapshot while controller.colors changes during the animation.
                            int[] colors = controller.colors;
                            int[] start = Arrays.copyOf(colors, colors.length);
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            // Each change animates over 1200 ms from the current colors,
                            // cancelling any animation already running.
                            animator.setDuration(1200L);
                            animator.setInterpolator(MotionHelper.defaultInterpolator);
                            animator.addUpdateListener(new ColorAnimationUpdater(controller, target, start));
                            PlaybackTask onEnd = new PlaybackTask(controller, 12, target);
                            animator.addListener(new CancelAwareAnimatorListener(onEnd));
                            animator.start();
                            controller.animator = animator;
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 26:
                    {
                        boolean isNext = (Boolean) p1;
                        MainScreenHelper helper = (MainScreenHelper) q;
                        kotlinx.coroutines.BuildersKt.launch(helper.lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SkipSongContinuation(helper, isNext, null, 0));
                        // Always reports the event as consumed; the skip itself runs
                        // asynchronously in the helper's scope.
                        return Boolean.TRUE;
                    }
                case 27:
                    {
                        MediaMetadata metadata = (MediaMetadata) p1;
                        MediaTransitionController controller = (MediaTransitionController) q;
                        Context context = controller.binding.root.getContext();
                        String title = metadata.title;
                        if (kotlin.text.StringsKt.isBlank(title)) {
                            title = context.getString(R.string.not_playing);
                        }
                        String artist = metadata.artist;
                        String artistText = context.getString(R.string.unknown_artist);
                        // A null result from normalize keeps the unknown_artist text.
                        String normalized = ArtistNames.normalize(artist);
                        if (normalized != null) {
                            artistText = normalized;
                        }
                        // Expanded and collapsed views receive the same title and artist text so
                        // they never disagree.
                        controller.titleView.setTextSmoothly(title);
                        controller.collapsedTitleView.setTextSmoothly(title);
                        controller.artistView.setTextSmoothly(artistText);
                        controller.collapsedArtistView.setTextSmoothly(artistText);
                        return kotlin.Unit.INSTANCE;
                    }
                case 28:
                    {
                        String name = (String) p1;
                        SeekBarController state = (SeekBarController) q;
                        return name.equals(state.trackTitle);
                    }
                default:
                    {
                        String query = (String) p1;
                        String trimmed = kotlin.text.StringsKt.trim(query).toString();
                        Object flow;
                        // When the processed query has no characters, songsFlow is never queried
                        // and an empty result is returned.
                        if (trimmed.length() == 0) {
                            java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                            flow = kotlinx.coroutines.flow.FlowKt.flowOf(empty);
                        } else {
                            flow = kotlinx.coroutines.flow.FlowKt.transformLatest(MusicRepository2.songsFlow, new SongQueryRunner(4, null, trimmed));
                        }
                        return flow;
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Throws the given Throwable as an unchecked type so that checked exceptions can leave h,
     * which declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
