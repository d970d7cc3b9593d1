package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.library2.UiActionRunner;
import app.placeholder.PlaceholderDrawables;
import artwork.ArtworkSlot;
import app.async.Launcher;
import kotlinx.coroutines.Job;
import callbacks.Supplier;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;

import app.checks.Unreachable;
import numeric.CollectionUtils;
import state.Ended;
import state.Failed;
import state.Idle;
import app.media.MediaMetadata;
import state.Paused;
import com.pelnotra.arcmusic.playback.core.PlaybackStateSnapshot;
import state.Playing;
import state.Buffering;
import state.Stopped;

/**
 * Controls artwork loading, playback-driven scaling, and background color resolution
 * for the collapsed/expanded playback surfaces.
 */
public final class ArtworkController {
    public final PlayerSurfaceArtworkView artworkView;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;
    public final UiActionRunner enabledFlow;
    public final UiActionRunner backgroundColorFlow;
    public final ArtworkScaleTracker scaleTracker;
    public final PlayerCallbackAdapter animationHolder;
    public final PlaceholderDrawables drawableCache;

    /**
     * target and requestManager are cleared together by cancelLoad.
     */
    public ArtworkLoadTarget target;
    public com.bumptech.glide.RequestManager requestManager;
    public Job loadJob;
    /**
     * Set by showPlaceholder and cleared when a loaded bitmap is shown.
     */
    public boolean pending;
    public ExpansionState currentState;
    public ExpansionState defaultState;
    /** The loaded bitmap on screen now; the one it replaces is recycled (PlaybackTask kind 11). */
    public final ArtworkSlot artworkSlot = new ArtworkSlot();

    /**
     * @param artworkView The artwork swipe view
     * @param activity Activity used by the placeholder drawables
     * @param lifecycleOwner Scope the artwork loads run in
     * @param enabledFlow Tells whether artwork results for a song id are still wanted
     * @param backgroundColorFlow Outgoing background color callback
     */
    public ArtworkController(
            PlayerSurfaceArtworkView artworkView,
            MainActivity activity,
            androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner,
            UiActionRunner enabledFlow,
            UiActionRunner backgroundColorFlow
    ) {
        this.artworkView = artworkView;
        this.lifecycleOwner = lifecycleOwner;
        this.enabledFlow = enabledFlow;
        this.backgroundColorFlow = backgroundColorFlow;

        drawableCache = new PlaceholderDrawables(activity, artworkView.getContext());
        scaleTracker = new ArtworkScaleTracker();
        animationHolder = new PlayerCallbackAdapter();
        defaultState = ExpansionState.COLLAPSED;
    }

    /**
     * Swaps the placeholder artwork drawable to match the given UI state.
     *
     * @param state The target UI state
     * @param force Apply even if already applied
     */
    public final void applyState(ExpansionState state, boolean force) {
        if (force || currentState != state) {
            currentState = state;
            state.getClass();

            Drawable drawable;
            // Any state other than COLLAPSED uses the expanded placeholder.
            if (state == ExpansionState.COLLAPSED) {
                drawable = (Drawable) drawableCache.collapsedPlaceholder.getValue();
            } else {
                drawable = (Drawable) drawableCache.expandedPlaceholder.getValue();
            }

            artworkView.setArtworkDrawable(drawable);
        }
    }

    /** Cancels any in-flight artwork load. */
    public final void cancelLoad() {
        Job job = this.loadJob;
        if (job != null) {
            // The job is cancelled before the target is cleared from the request manager. All
            // three fields are nulled afterwards, so a second call does nothing.
            job.cancel(null);
        }

        this.loadJob = null;
        ArtworkLoadTarget currentTarget = this.target;
        if (currentTarget != null) {
            com.bumptech.glide.RequestManager manager = this.requestManager;
            if (manager != null) {
                manager.clear(currentTarget);
            }
        }

        this.target = null;
        this.requestManager = null;
    }

    /**
     * Starts loading artwork for the given metadata, cancelling the previous load.
     *
     * @param metadata Song metadata
     * @param ignorePlaybackState Passed on to the load job
     * @param onReady Callback passed on to the load job, may be null
     */
    public final void loadArtwork(MediaMetadata metadata, boolean ignorePlaybackState, Supplier onReady) {
        // Cancelling first keeps at most one load job and one target per controller.
        this.cancelLoad();
        ArtworkLoadJob jobBody = new ArtworkLoadJob(metadata, this, ignorePlaybackState, onReady, null);
        this.loadJob = Launcher.launch(this.lifecycleOwner, null, null, jobBody, 3);
    }

    /**
     * Responds to playback state changes by updating the artwork scale.
     *
     * @param snapshot The new playback state snapshot
     */
    public final void onPlaybackChanged(PlaybackStateSnapshot snapshot) {
        snapshot.getClass();
        state.PlaybackState state = snapshot.state;
        boolean paused = snapshot.isPaused();
        // PAUSED is the default and also wins whenever the snapshot reports paused, whatever the
        // state type. An unknown state type fails via Unreachable.
        PlaybackState targetState = PlaybackState.PAUSED;
        if (!paused) {
            if (state instanceof Playing) {
                targetState = PlaybackState.PLAYING;
            } else if (!(state instanceof Paused)) {
                if (state instanceof Buffering) {
                    targetState = PlaybackState.PREPARING;
                } else if (state instanceof Ended || state instanceof Failed) {
                    targetState = PlaybackState.NON_PAUSED;
                } else if (state instanceof Idle || state instanceof Stopped) {
                    targetState = PlaybackState.RESET;
                } else {
                    Unreachable.fail();
                    return;
                }
            }
        }

        ArtworkScaleRender render = null;
        ArtworkScaleTracker tracker = this.scaleTracker;
        tracker.getClass();
        Boolean previousPlaying = tracker.lastPlaying;
        // These branches follow PlaybackState declaration order. Ordinal 2 keeps lastPlaying as it
        // was, and ordinal 4 forgets it.
        int ordinal = targetState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            Unreachable.fail();
                            return;
                        } else {
                            tracker.lastPlaying = null;
                        }
                    } else {
                        tracker.lastPlaying = Boolean.FALSE;
                    }
                }
            } else {
                tracker.lastPlaying = Boolean.TRUE;
            }
        } else {
            tracker.lastPlaying = Boolean.FALSE;
        }

        Boolean currentPlaying = tracker.lastPlaying;
        // The scale is recomputed when the play flag changed or was unknown before. It animates
        // only on a real play/pause flip, with no animation running and the scale at full (>=
        // 0.999).
        if (previousPlaying == null || !previousPlaying.equals(currentPlaying)) {
            boolean allowAnimation = false;
            if (previousPlaying != null && currentPlaying != null
                    && !previousPlaying.equals(currentPlaying)
                    && !tracker.animating
                    && tracker.scale >= 0.999f) {
                allowAnimation = true;
            }

            render = tracker.computeScale(allowAnimation);
        }

        if (render == null) {
            return;
        }

        this.animateScale(render);
    }

    /**
     * Scales the artwork layer, animated or at once; a newer call makes an older
     * animation's end action a no-op.
     *
     * @param render The target scale and animation flag
     */
    public final void animateScale(ArtworkScaleRender render) {
        float scale = render.targetScale;
        boolean animate = render.animated;
        PlayerSurfaceArtworkView view = this.artworkView;
        View scaleLayer = view.pauseScaleLayer;

        // The scale stays within 0.9..1.0 whatever the render holds.
        float clamped = CollectionUtils.coerceIn(scale, 0.9F, 1.0F);
        // Bumping the generation turns an earlier animation's end action into a no-op. Both the
        // pending animator and the layer's current animation are cancelled before the new scale is
        // set.
        long generation = view.detachGeneration += 1L;
        ViewPropertyAnimator previousAnimator = view.pendingAnimator;
        view.pendingAnimator = null;
        if (previousAnimator != null) {
            previousAnimator.cancel();
        }

        scaleLayer.animate().cancel();
        if (!animate) {
            scaleLayer.setScaleX(clamped);
            scaleLayer.setScaleY(clamped);
        } else {
            ViewPropertyAnimator animator = scaleLayer.animate();
            // 300 ms animation. The end action re-applies the final scale only if no newer call
            // has bumped the generation.
            animator.scaleX(clamped)
                    .scaleY(clamped)
                    .setDuration(300L);
            animator.withEndAction(
                    new ScaleUpdateRunnable(view, generation, clamped)
            );
            view.pendingAnimator = animator;
            animator.start();
        }
    }

    /** Shows the placeholder artwork and resets the background color. */
    public final void showPlaceholder() {
        // Marks that no loaded artwork is shown; onResourceReady clears it.
        this.pending = true;
        androidx.lifecycle.TaskDispatcher placeholderTask = new androidx.lifecycle.TaskDispatcher(23, this);
        PlayerSurfaceArtworkView view = this.artworkView;
        view.startSwipe(placeholderTask);

        Context ctx = view.getContext();
        ctx.getClass();
        // Themed background color when it resolves to non-null, otherwise gray_charcoal_900.
        int color = view.getContext().getColor(R.color.gray_charcoal_900);
        Integer themedColor = h4_2.l(ctx, R.attr.appColorPlayerBackground);
        color = themedColor != null ? themedColor : color;
        this.backgroundColorFlow.invoke(color);
    }
}
