/*
 * Collects four kinds of flow values and applies each to the player surface reached through
 * target.target, which must be a PlayerSurfaceBinder: kind 0 takes playback snapshots, 1 favorite
 * song id sets, 2 queue events and any other kind sleep-timer states. For a snapshot it first
 * updates the seek bar controller's labels, buttons and progress, producing either
 * EmptyPlaybackItem when nothing is playing or a NowPlayingItem, and then drives the artwork,
 * panel and transition controllers from that result. getFunctionDelegate names the
 * PlayerCallbackAdapter method matching the kind, and equals and hashCode rest only on that
 * reference.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlinx.coroutines.flow.FlowCollector;
import app.library2.UiActionRunner;
import app.ui.binding.PlayerBinding;
import app.async.Launcher;
import kotlinx.coroutines.Job;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;
import app.db.model.NowPlayingQueueItemWithPlayback;
import app.checks.Unreachable;
import app.datastore.AppUtils;
import datastore.PreferencesDataStoreKt;
import app.media.MediaMetadata;
import com.pelnotra.arcmusic.playback.core.PlaybackStateSnapshot;
import state.Playing;
import com.pelnotra.arcmusic.queue.QueueEvent;
import com.pelnotra.arcmusic.queue.QueueItemUpdated;
import kotlin.jvm.internal.AdaptedFunctionReference;
import refs.NullSafeEquals;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Ref.BooleanRef;
import sleeptimer.MusicSleepTimerState;
import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Forwards playback, favorite, queue and sleep-timer events to the player surface;
 * {@code kind} selects which event this collector handles.
 */
public final class PlaybackEventHandler implements FlowCollector, FunctionAdapter {
    /**
     * Chooses the branch in both getFunctionDelegate and emit; any value other than 0, 1 or 2,
     * negatives included, falls to the timer case.
     */
    public final int kind;
    public final PlayerCallbackAdapter target;

    public PlaybackEventHandler(PlayerCallbackAdapter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Function getFunctionDelegate() {
        // The reference describes the target method for this kind; equals and hashCode compare
        // these references, so collectors with the same target and kind are equal.
        switch (kind) {
            case 0:
                return new AdaptedFunctionReference(
                        2,
                        target,
                        PlayerCallbackAdapter.class,
                        "onPlaybackState",
                        "onPlaybackState(Lcom/pelnotra/arcmusic/playback/core/PlaybackStateSnapshot;)V",
                        4
                );
            case 1:
                return new AdaptedFunctionReference(
                        2,
                        target,
                        PlayerCallbackAdapter.class,
                        "onFavoriteSongIdsChanged",
                        "onFavoriteSongIdsChanged(Ljava/util/Set;)V",
                        4
                );
            case 2:
                return new AdaptedFunctionReference(
                        2,
                        target,
                        PlayerCallbackAdapter.class,
                        "onQueueEvent",
                        "onQueueEvent(Lcom/pelnotra/arcmusic/queue/QueueEvent;)V",
                        4
                );
            default:
                return new AdaptedFunctionReference(
                        2,
                        target,
                        PlayerCallbackAdapter.class,
                        "onTimerStateChanged",
                        "onTimerStateChanged(Lcom/pelnotra/arcmusic/playback/timer/MusicSleepTimerState;)V",
                        4
                );
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must have the runtime type the kind expects, otherwise its cast throws
        // ClassCastException; every branch that completes returns Unit.INSTANCE.
        switch (kind) {
            case 0: {
                PlaybackStateSnapshot snapshot = (PlaybackStateSnapshot) value;
                snapshot.getClass();
                // The four controllers read here are the ones every later step of the snapshot
                // branch updates.
                PlayerSurfaceBinder binder = (PlayerSurfaceBinder) target.target;
                PlayerPanelController panelController = binder.layoutHandler;
                MediaTransitionController transitionController = binder.headerHandler;
                ArtworkController artworkController = binder.artworkHandler;
                SeekBarController seekController = binder.seekHandler;
                PlayerBinding ui = seekController.binding;
                UiActionRunner foregroundCallback = seekController.playbackController;
                PlayerBinding labels = seekController.binding;
                TextView durationView = ui.tvDuration;
                ProgressBar progressBar = ui.seekBar;
                long position = snapshot.positionMs;
                MediaMetadata metadata = snapshot.currentItem();
                EmptyPlaybackItem suppress = EmptyPlaybackItem.INSTANCE;
                Object result;
                // With no current item the seek controller forgets its track, speed goes back to
                // 1.0, both play buttons show inactive, and progress bars and time labels are
                // zeroed before the empty marker is returned.
                if (metadata == null) {
                    seekController.trackTitle = null;
                    seekController.activeItemId = null;
                    seekController.playbackSpeed = 1.0F;
                    labels.tvSpeedBadge.setText(AppUtils.formatDimension(1.0F));
                    seekController.updateVisibility();
                    labels.btnPlayPause.setActivated(false);
                    labels.btnMiniPlayPause.setActivated(false);
                    progressBar.setMax(0);
                    progressBar.setProgress(0);
                    ui.miniProgress.setProgress(0);
                    ui.tvElapsed.setText(PreferencesDataStoreKt.formatDuration(true, 0L));
                    durationView.setText(PreferencesDataStoreKt.formatDuration(true, 0L));
                    seekController.updateFavoriteState();
                    result = suppress;
                } else {
                    String mediaKey = metadata.mediaId;
                    float speed = snapshot.speed;
                    seekController.playbackSpeed = speed;
                    labels.tvSpeedBadge.setText(AppUtils.formatDimension(speed));
                    seekController.updateVisibility();
                    boolean isPlaying = snapshot.state instanceof Playing;
                    labels.btnPlayPause.setActivated(isPlaying);
                    labels.btnMiniPlayPause.setActivated(isPlaying);
                    String currentKey = seekController.trackTitle;
                    // trackTitle holds the media id of the last handled item, so a changed mediaId
                    // marks a new item; after the empty reset trackTitle is null, so the next item
                    // with a non-null id counts as new.
                    boolean newItem = !NullSafeEquals.areEqual(mediaKey, currentKey);
                    if (!newItem) {
                        foregroundCallback.invoke(metadata);
                        seekController.setFavorite(true);
                        // For an unchanged item the position is pushed only while paused and while
                        // the user is not dragging the seek bar.
                        if (snapshot.isPaused() && !seekController.isTrackingTouch
                                && NullSafeEquals.areEqual(mediaKey, seekController.trackTitle)) {
                            seekController.updateProgress(position);
                        }
                    } else {
                        seekController.trackTitle = mediaKey;
                        seekController.activeItemId = metadata.songId;
                        foregroundCallback.invoke(metadata);
                        seekController.setFavorite(true);
                        seekController.updateFavoriteState();

                        long duration = metadata.durationMs;
                        // Duration is clamped to 0..Integer.MAX_VALUE for the progress bar max: -1
                        // becomes 0 and 3000000000 becomes 2147483647, while the label formats the
                        // non-negative but otherwise unclamped value.
                        if (duration < 0L) {
                            duration = 0L;
                        }
                        long maxValue = duration > 2147483647L ? 2147483647L : duration;
                        int intValue = (int) maxValue;

                        progressBar.setMax(intValue);
                        String durationStr = PreferencesDataStoreKt.formatDuration(true, duration);
                        durationView.setText(durationStr);
                        seekController.updateProgress(position);
                    }

                    // artworkKey travels with the item so the artwork step can tell whether the
                    // image changed even when the song did not.
                    result = new NowPlayingItem(metadata, newItem, snapshot.artworkKey);
                }

                // Empty path: after onPlaybackChanged the tracker is reset to no playing state and
                // scale 0, so computeScale(false) yields 1.0 and the artwork snaps back to full
                // size without animation before the placeholder is shown.
                if (result.equals(suppress)) {
                    artworkController.onPlaybackChanged(snapshot);
                    // Clearing lastItemKey makes the next item with an artwork key load its
                    // artwork even if the key matches the old one.
                    binder.lastItemKey = null;
                    transitionController.reset();

                    panelController.isReady = false;
                    panelController.showPanel(false);
                    artworkController.cancelLoad();
                    ArtworkScaleTracker tracker = artworkController.scaleTracker;
                    tracker.lastPlaying = null;
                    tracker.scale = 0.0F;
                    tracker.animating = false;
                    artworkController.animateScale(tracker.computeScale(false));
                    artworkController.showPlaceholder();
                } else if (result instanceof NowPlayingItem) {
                    NowPlayingItem item = (NowPlayingItem) result;
                    MediaMetadata song = item.item;
                    String artworkKey = item.artworkRequestKey;
                    if (item.isNewPlaybackItem) {
                        String mediaId = song.mediaId;

                        // Asks SeekBarController.isCurrentPlayback whether a media id is still the
                        // current one; the same checker is handed to the transition job and to the
                        // load completion callback.
                        UiActionRunner currentPlaybackCheck = new UiActionRunner(1, binder.seekHandler, SeekBarController.class,
                                "isCurrentPlayback", "isCurrentPlayback(Ljava/lang/String;)Z", 0, 0, 28);
                        transitionController.getClass();
                        mediaId.getClass();
                        // The earlier transition job is cancelled and the current artwork captured
                        // as a snapshot before any new load starts, so the capture still sees the
                        // outgoing image.
                        Job pendingJob = transitionController.job;
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }

                        transitionController.job = null;
                        transitionController.artworkView.captureSnapshot();

                        artworkController.onPlaybackChanged(snapshot);
                        panelController.isReady = true;
                        panelController.showPanel(true);
                        binder.binding.playerArtworkView.artworkControlView.resetSeekState();
                        binder.lastItemKey = artworkKey;
                        // With no pending animations and no skip flag the artwork loads directly;
                        // otherwise a transition job is launched and the load gets
                        // ignorePlaybackState true together with a CompleteIfCurrentFunction
                        // sharing readyRef with that job.
                        boolean hard = transitionController.hasPendingAnimations();
                        if (!hard && !transitionController.skipAnimations) {
                            artworkController.loadArtwork(song, false, null);
                        } else {
                            BooleanRef readyRef = new BooleanRef();

                            transitionController.job = Launcher.launch(transitionController.lifecycleOwner, null, null,
                                    new androidx.lifecycle.k0_2(transitionController, readyRef, currentPlaybackCheck, mediaId, null, 12),
                                    3);
                            boolean ignorePlaybackState = hard || transitionController.skipAnimations;
                            artworkController.loadArtwork(song, ignorePlaybackState,
                                    new CompleteIfCurrentFunction(readyRef, currentPlaybackCheck, mediaId, transitionController));
                        }
                    } else {
                        artworkController.onPlaybackChanged(snapshot);
                        panelController.isReady = true;
                        panelController.showPanel(true);

                        // Same item and no running transition: slides are hidden and
                        // skipAnimations cleared when the flag is set, when any text state is
                        // active and not settling, or when the artwork view still shows a
                        // transition.
                        if (transitionController.job == null) {
                            boolean isVisible;
                            boolean hasVisibleSlide = false;
                            List slideTargets = transitionController.textStates;

                            Iterator iterator = slideTargets.iterator();
                            while (iterator.hasNext()) {
                                State state = (State) iterator.next();
                                if (state.active && !state.settling) {
                                    hasVisibleSlide = true;
                                    break;
                                }
                            }

                            if (hasVisibleSlide) {
                                isVisible = true;
                            } else {
                                PlayerSurfaceArtworkView artworkView = transitionController.artworkView;

                                // The artwork counts as visible only while it is not exiting and
                                // it either still holds an outgoing snapshot or is mid-slide.
                                if (artworkView.exitingTransition ||
                                        (artworkView.outgoingSnapshot == null && !artworkView.slideInProgress)) {
                                    isVisible = false;
                                } else {
                                    isVisible = true;
                                }
                            }

                            if (transitionController.skipAnimations || isVisible) {
                                transitionController.skipAnimations = false;
                                transitionController.hideAll();
                            }
                        }

                        // For the same song, artwork reloads only when the snapshot's key is
                        // non-null and no key is stored or the stored one differs; a null key
                        // leaves the current artwork in place.
                        if (artworkKey != null) {
                            String existingKey = binder.lastItemKey;
                            if (existingKey == null) {
                                binder.lastItemKey = artworkKey;
                                artworkController.loadArtwork(song, false, null);
                            } else if (!existingKey.equals(artworkKey)) {
                                binder.lastItemKey = artworkKey;
                                artworkController.loadArtwork(song, false, null);
                            }
                        }
                    }
                } else {
                    Unreachable.fail();
                    return null;
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Stores the new favorite id set on the seek controller, then refreshes the
                // favorite display from it.
                Set favoriteSongIds = (Set) value;
                SeekBarController seekController = ((PlayerSurfaceBinder) target.target).seekHandler;
                seekController.favoriteIds = favoriteSongIds;
                seekController.updateFavoriteState();
                return Unit.INSTANCE;
            }
            case 2: {
                QueueEvent event = (QueueEvent) value;
                PlayerSurfaceBinder binder = (PlayerSurfaceBinder) target.target;
                SeekBarController seekController = binder.seekHandler;
                MainScreenHelper controls = binder.stateBinder;
                MediaMetadata matched = null;
                // A RepeatModeCycler job is launched for every queue event whatever its type;
                // after that only a QueueItemUpdated whose entry's mediaId equals the tracked
                // trackTitle refreshes the shown metadata and favorite state.
                Launcher.launch(controls.lifecycleOwner, null, null, new RepeatModeCycler(controls, null, 1), 3);
                if (event instanceof QueueItemUpdated) {
                    NowPlayingQueueItemWithPlayback entry = ((QueueItemUpdated) event).entry;
                    if (entry != null) {
                        MediaMetadata updated = entry.playback.toMediaMetadata();
                        String updatedId = updated.mediaId;
                        if (updatedId.equals(seekController.trackTitle)) {
                            matched = updated;
                        }
                        if (matched != null) {
                            seekController.playbackController.invoke(matched);
                            seekController.setFavorite(true);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The timer button follows isEnabled, and isLyricsAvailable takes the same flag;
                // the badge is visible only while remainingMillis is non-null, and is otherwise
                // hidden with empty text. Visibility is recomputed last so it sees the new values.
                MusicSleepTimerState timerState = (MusicSleepTimerState) value;
                PlayerSurfaceBinder binder = (PlayerSurfaceBinder) target.target;
                MainScreenHelper controls = binder.stateBinder;
                boolean active = timerState.isEnabled;
                controls.binding.btnTimer.setActivated(active);
                SeekBarController seekController = binder.seekHandler;
                seekController.isLyricsAvailable = active;
                Number remaining = timerState.remainingMillis;
                TextView timerView = seekController.binding.tvTimerBadge;
                timerView.setVisibility(remaining == null ? View.GONE : View.VISIBLE);
                String text;
                if (remaining != null) {
                    text = PreferencesDataStoreKt.formatDuration(false, remaining.longValue());
                } else {
                    text = null;
                }
                timerView.setText(text == null ? "" : text);
                seekController.updateVisibility();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // Matches any object that is both a FlowCollector and a FunctionAdapter with an equal
        // delegate reference, which ties equality to target and kind.
        return other instanceof FlowCollector && other instanceof FunctionAdapter
                ? this.getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
