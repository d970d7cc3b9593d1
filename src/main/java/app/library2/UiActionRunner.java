/*
 * Runs one of many small actions behind a single Function1, chosen by selector. In each branch the
 * inherited field q is cast to the type the branch needs, and p1 to its argument type. The
 * branches act on selection handlers, the playlists, folders and songs tabs, the lyrics view
 * model, player screen helpers and the online cover search. Callers such as
 * PlaylistTabContentSupplier pick a branch by number. Most branches return Unit. Branches 10, 24
 * and 28 return a Boolean test, 23 reports whether it applied its change, 26 always returns TRUE,
 * and the default branch returns a Flow of search results.
 */
package app.library2;

import android.animation.ValueAnimator;
import android.content.Context;

import app.playback.PlaybackTask;
import app.db.model.FolderInfo;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.dialogs.EntryActionSheets;
import app.dispatch2.PlayMode2;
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
import app.songmenu.QueueAdvance;
import app.sync.MusicRepository2;
import app.sync.SongQueryRunner;
import app.text.ArtistNames;
import audio.AudioEffectsHolder;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;

import java.util.Arrays;
import java.util.List;

public final class UiActionRunner extends qb.i_2 implements kotlin.jvm.functions.Function1, SongClickHandler {
    /**
     * The selector is final, so an instance always runs the same branch. Several numbers share a
     * body: 0 and 7 queue at End, 1 and 8 add to a playlist, 2 and 5 share, 17 and 18 seek, and 24
     * and 28 compare titles. Editing one copy leaves its twin unchanged.
     */
    public final int selector;

    /**
     * Every argument but selector goes to qb.i_2 unchanged. For example,
     * PlaylistTabContentSupplier builds selector 9 with the fragment and the name
     * showEntryActions.
     */
    public UiActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int superFlags, int selector) {
        super(arity, receiver, owner, name, signature, flags, superFlags);
        this.selector = selector;
    }

    /**
     * A cast that does not fit the selector raises ClassCastException, which the catch below
     * passes on as is.
     */
    @Override
    public final Object invoke(Object p1) {
        try {
            switch (selector) {
                case 0:
                    {
                        List list = (List) p1;
                        SelectionActionHandler handler = (SelectionActionHandler) q;
                        // Selector 6 makes the same call with QueueAdvance.Next.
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
                        // Opens the given folder through Navigator, with the folders tab as the
                        // starting fragment.
                        Navigator.openFolder(fragment, folder);
                        return kotlin.Unit.INSTANCE;
                    }
                case 4:
                    {
                        // Built by no caller; its body (app.jobs.AddSongsTask, which no file defines) is kept out
                        // in UiActionRunnerUnbuiltKinds.
                        throw new UnsupportedOperationException("UiActionRunner kind 4");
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
                        // The create-playlist placeholder gets no action sheet, so this selector
                        // does nothing for it.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(entry, CreatePlaylistEntry.instance)) {
                            EntryActionSheets.showEntryActions(fragment, entry);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 10:
                    {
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
                        // Returns true only for a saved playlist entry of type USER_CREATED. Any
                        // other entry type, or a null playlist, compares null with USER_CREATED
                        // and yields false.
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
                        // Without a playback handler the tap is ignored rather than failing.
                        if (controller != null) {
                            controller.play(song.id, PlayMode2.PRESERVE_CURRENT);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 13:
                    {
                        SongEntity song = (SongEntity) p1;
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) q;
                        // Shows the song menu from whichever fragment q holds, using
                        // DefaultSongMenu.
                        SongUtils.showSongMenu(fragment, song, DefaultSongMenu.INSTANCE);
                        return kotlin.Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Room's InvalidationTracker telling its observers which tables changed: library code
                        // R8 merged into this group, reached by no app code; kept out in UiActionRunnerLibraryCode.
                        throw new UnsupportedOperationException("Room invalidation tracker code");
                    }
                case 15:
                    {
                        // p1 may be any Number and is read as a long.
                        long value = ((Number) p1).longValue();
                        LyricsViewModel viewModel = (LyricsViewModel) q;
                        // The command is launched only while the connector has a controller. It
                        // runs in the view model's scope, so it ends with the view model.
                        if (app.playback3.PlaybackConnector.INSTANCE.getController() != null) {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaybackCommandTask(0, value, null));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 16:
                    {
                        // The image cropper's pick-source dialog (camera or gallery): library code R8 merged
                        // into this group, reached by no app code; kept out in UiActionRunnerLibraryCode.
                        throw new UnsupportedOperationException("Image cropper code");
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
                        ((PlaybackCoordinator) q).emit(event);
                        return kotlin.Unit.INSTANCE;
                    }
                case 20:
                    {
                        Integer newSessionId = (Integer) p1;
                        // audio.AudioEffectsHolder moves the effects to the new session (the steps as R8 merged
                        // them here are kept out in UiActionRunnerUnbuiltKinds).
                        AudioEffectsHolder.INSTANCE.onAudioSessionChanged(newSessionId);
                        return kotlin.Unit.INSTANCE;
                    }
                case 21:
                    {
                        long value = ((Number) p1).longValue();
                        // Selectors 21 and 22 differ only in the first PlaybackCommandTask
                        // argument, 2 versus 3. Both carry the long value and run on the helper's
                        // lifecycleOwner.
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
                        if (job != null) {
                            // Any pending job is cancelled and cleared before deciding, so a job
                            // from an earlier call cannot act after this one.
                            job.cancel(null);
                        }
                        controller.job = null;
                        // Defer the color change while any layer or the artwork is still transitioning
                        int deferred;
                        // deferred ends as 1 in three cases: skipAnimations is already set; some
                        // layer still has a slide direction, is active, holds a saved or target
                        // alpha or an outgoing snapshot, or is settling; or the artwork has an
                        // active transition. Only fully idle layers with idle artwork reach 0.
                        decided: {
                            busy: {
                                if (!controller.skipAnimations) {
                                    // An empty layer list skips the loop, so only the artwork
                                    // decides.
                                    if (layers == null || !layers.isEmpty()) {
                                        for (State layer : (List<State>) layers) {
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
                        // hideAll runs on both outcomes, before any layer is touched.
                        controller.hideAll();
                        boolean applied = false;
                        if (deferred != 0) {
                            // Nothing is applied and false is returned. This branch sets
                            // skipAnimations and never clears it, so later calls also defer.
                            controller.skipAnimations = true;
                        } else {
                            // In the idle case, each layer and the artwork are reset. The int
                            // argument is then written into their slideDirection and
                            // swipeDirection, and true is returned.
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
                        // Returns true only when p1 equals trackTitle. A null trackTitle gives
                        // false.
                        return name.equals(state.trackTitle);
                    }
                case 25:
                    {
                        int color = ((Number) p1).intValue();
                        MotionHelper controller = (MotionHelper) q;
                        // gradientFor turns the int into the target color array.
                        int[] target = MotionHelper.gradientFor(color);
                        // Arrays.equals compares element by element, so an identical gradient
                        // starts no animation and leaves a running one alone.
                        if (!Arrays.equals(controller.colors, target)) {
                            ValueAnimator running = controller.animator;
                            if (running != null) {
                                // The running animator is cancelled first so the old and new
                                // animators do not both update the colors.
                                running.cancel();
                            }
                            int[] colors = controller.colors;
                            // A copy of the colors as they stand after the cancel becomes the
                            // start point handed to ColorAnimationUpdater with the target.
                            int[] start = Arrays.copyOf(colors, colors.length);
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            // The animated fraction runs from 0 to 1 over 1200 ms.
                            animator.setDuration(1200L);
                            animator.setInterpolator(MotionHelper.defaultInterpolator);
                            animator.addUpdateListener(new ColorAnimationUpdater(controller, target, start));
                            PlaybackTask onEnd = new PlaybackTask(controller, 12, target);
                            // The end action is a PlaybackTask with kind 12 and the target colors,
                            // wrapped in CancelAwareAnimatorListener.
                            animator.addListener(new CancelAwareAnimatorListener(onEnd));
                            animator.start();
                            // The animator is kept so the next call can cancel it.
                            controller.animator = animator;
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 26:
                    {
                        boolean isNext = (Boolean) p1;
                        MainScreenHelper helper = (MainScreenHelper) q;
                        kotlinx.coroutines.BuildersKt.launch(helper.lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SkipSongContinuation(helper, isNext, null, 0));
                        // Returns TRUE as soon as the skip is launched, before
                        // SkipSongContinuation runs.
                        return Boolean.TRUE;
                    }
                case 27:
                    {
                        MediaMetadata metadata = (MediaMetadata) p1;
                        MediaTransitionController controller = (MediaTransitionController) q;
                        Context context = controller.binding.root.getContext();
                        String title = metadata.title;
                        if (kotlin.text.StringsKt.isBlank(title)) {
                            // A blank title, such as one made only of spaces, shows the
                            // not-playing string instead.
                            title = context.getString(R.string.not_playing);
                        }
                        String artist = metadata.artist;
                        // The unknown-artist string is kept only when ArtistNames.normalize
                        // returns null.
                        String artistText = context.getString(R.string.unknown_artist);
                        String normalized = ArtistNames.normalize(artist);
                        if (normalized != null) {
                            artistText = normalized;
                        }
                        // The primary and secondary slides receive the same title and artist text.
                        controller.titleSlide.setTextSmoothly(title);
                        controller.secondaryTitleSlide.setTextSmoothly(title);
                        controller.subtitleSlide.setTextSmoothly(artistText);
                        controller.secondarySubtitleSlide.setTextSmoothly(artistText);
                        return kotlin.Unit.INSTANCE;
                    }
                case 30:
                    {
                        // The online cover preview's Use: the candidates go to the search, which downloads one.
                        ((OnlineCoverSearchFragment) q).useCandidates((List) p1);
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
                        // Trimming comes first, so "  " becomes empty and short-circuits below,
                        // while " rock " is queried as "rock".
                        String trimmed = kotlin.text.StringsKt.trim(query).toString();
                        Object flow;
                        // When the processed query has no characters, the search source is never queried
                        // and an empty result is returned.
                        if (trimmed.length() == 0) {
                            // flowOf emits the single empty list and then completes.
                            java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                            flow = kotlinx.coroutines.flow.FlowKt.flowOf(empty);
                        } else {
                            // transformLatest restarts the SongQueryRunner with the trimmed query
                            // whenever searchSource emits, cancelling the previous run.
                            flow = kotlinx.coroutines.flow.FlowKt.transformLatest(MusicRepository2.searchSource, new SongQueryRunner(4, null, trimmed));
                        }
                        return flow;
                    }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions pass through undeclared. The
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
