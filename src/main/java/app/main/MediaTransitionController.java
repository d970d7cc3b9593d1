/*
 * Runs slide transitions for the player's title and artist texts, in full and compact forms, and
 * for its artwork when the media item changes. The constructor pairs each of the four text views
 * with a State and a SlideController. textStates gathers those States so completion, reset and
 * pending checks can loop over them. completeIfCurrent settles in-flight slides once the runner
 * confirms the item. reset cancels the job and returns everything to rest. hasPendingAnimations
 * reports whether anything still needs settling.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import app.library2.UiActionRunner;

import app.slide.SlideController;

import app.ui.binding.PlayerBinding;

import kotlinx.coroutines.Job;

import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class MediaTransitionController {
    public final PlayerBinding binding;

    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public final SlideController titleSlide;

    public final SlideController subtitleSlide;

    public final SlideController secondaryTitleSlide;

    public final SlideController secondarySubtitleSlide;

    public final PlayerSurfaceArtworkView artworkView;

    public final List textStates;

    /**
     * Job for the running transition. It is cancelled and cleared whenever a transition is
     * completed or reset.
     */
    public Job job;

    /**
     * While true, hasPendingAnimations returns false. reset clears it, and so does
     * completeIfCurrent when nothing is pending.
     */
    public boolean skipAnimations;

    public MediaTransitionController(PlayerBinding binding, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner) {
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        PlayerSurfaceRootLayout root = binding.root;
        TextView titleText = binding.tvTitle;
        State titleState = new State(root, titleText);
        titleSlide = new SlideController(titleText, 17, titleState);
        TextView subtitleText = binding.tvArtist;
        State subtitleState = new State(root, subtitleText);
        subtitleSlide = new SlideController(subtitleText, 17, subtitleState);
        TextView secondaryTitleText = binding.tvTitleCompact;
        State secondaryTitleState = new State(root, secondaryTitleText);
        secondaryTitleSlide = new SlideController(secondaryTitleText, 17, secondaryTitleState);
        TextView secondarySubtitleText = binding.tvArtistCompact;
        State secondarySubtitleState = new State(root, secondarySubtitleText);
        secondarySubtitleSlide = new SlideController(secondarySubtitleText, 17, secondarySubtitleState);
        artworkView = binding.playerArtworkView;
        // Order is title, artist, compact title, compact artist; completeIfCurrent and hideAll
        // walk the states in this order.
        textStates = cb.l_2.o(new State[]{titleState, subtitleState, secondaryTitleState, secondarySubtitleState});
    }

    /**
     * Settles transitions at most once per BooleanRef, and only when runner accepts itemId. Once
     * the ref is true, later calls return at once. If runner returns false, nothing changes and a
     * later call may try again.
     */
    public static final void completeIfCurrent(BooleanRef ref, UiActionRunner runner, String itemId, MediaTransitionController controller) {
        if (!ref.element) {
            if ((Boolean)runner.invoke(itemId)) {
                ref.element = true;
                Job job = controller.job;
                if (job != null) {
                    // The in-flight job is cancelled before settling so it cannot keep driving the
                    // animations being finished here.
                    job.cancel(null);
                }
                controller.job = null;
                // With nothing pending there is nothing to settle, so the skip flag is cleared and
                // the method returns.
                if (controller.hasPendingAnimations()) {
                    for (State state : (List<State>) controller.textStates) {
                        Float targetAlpha = state.targetAlpha;
                        View targetView = state.targetView;
                        // A state with no target alpha is snapped back at once: its animation is
                        // cancelled, the snapshot cleared, the offset zeroed, the saved alpha
                        // restored, and every flag cleared.
                        if (targetAlpha == null) {
                            targetView.animate().cancel();
                            state.clearSnapshot();
                            targetView.setTranslationX(0.0f);
                            Number savedAlpha = state.savedAlpha;
                            if (savedAlpha != null) {
                                targetView.setAlpha(savedAlpha.floatValue());
                            }
                            state.slideDirection = 0;
                            state.settling = false;
                            state.active = false;
                            state.savedAlpha = null;
                            state.targetAlpha = null;
                        } else {
                            float targetAlphaFloat = targetAlpha;
                            int slideDirection = state.slideDirection;
                            // A direction of 0 means this state is not sliding, so it is left
                            // untouched. Otherwise the outgoing snapshot moves one view width
                            // further along the same direction while fading out; direction -1 and
                            // width 200 end it at -200. The real view returns to 0 at its target
                            // alpha, and both end actions finish the state reset.
                            if (slideDirection != 0) {
                                // Marked settling with its direction zeroed before animating, so
                                // the state is no longer seen as mid-slide.
                                state.settling = true;
                                state.slideDirection = 0;

                                SnapshotOverlay outgoingSnapshot = state.outgoingSnapshot;
                                if (outgoingSnapshot != null) {
                                    View snapshotView = outgoingSnapshot.view;
                                    snapshotView.animate().cancel();
                                    snapshotView.animate().translationX((float) slideDirection * snapshotView.getWidth()).alpha(0.0f).setDuration(300L).withEndAction(new StateResetRunnable(state, 0)).start();
                                }

                                targetView.animate().cancel();
                                targetView.animate().translationX(0.0f).alpha(targetAlphaFloat).setDuration(300L).withEndAction(new StateResetRunnable(state, 1)).start();
                            }
                        }
                    }

                    PlayerSurfaceArtworkView artworkView = controller.artworkView;
                    View incomingView = artworkView.artworkImage;
                    View outgoingView = artworkView.outgoingSnapshotView;
                    int swipeDirection = artworkView.swipeDirection;
                    // The artwork is settled the same way only while a slide is in progress with a
                    // nonzero direction; otherwise it is reset at once.
                    if (artworkView.slideInProgress && swipeDirection != 0) {
                        // Generation is read once, before either animation starts, and passed to
                        // both end actions.
                        long pendingToken = artworkView.resetGeneration;
                        artworkView.swipeDirection = 0;
                        // exitingTransition makes hasPendingAnimations stop counting the artwork
                        // from this point.
                        artworkView.exitingTransition = true;
                        if (artworkView.outgoingSnapshot != null) {
                            outgoingView.animate().cancel();
                            // Outgoing artwork slides one width further, fades out, and shrinks to
                            // 85% of its current scale over 300 ms.
                            outgoingView.animate().translationX((float) swipeDirection * artworkView.getWidth()).alpha(0.0f).scaleX(outgoingView.getScaleX() * 0.85f).scaleY(outgoingView.getScaleY() * 0.85f).setDuration(300L).withEndAction(new ViewResetRunnable(artworkView, pendingToken, 0)).start();
                        }

                        incomingView.animate().cancel();
                        // Incoming artwork starts at 85% scale, then grows to full size while
                        // sliding to 0 and fading to the saved alpha.
                        incomingView.setScaleX(0.85f);
                        incomingView.setScaleY(0.85f);
                        incomingView.animate().translationX(0.0f)
                                .alpha(artworkView.savedArtworkAlpha)
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(300L)
                                .withEndAction(new ViewResetRunnable(artworkView, pendingToken, 1))
                                .start();
                    } else {
                        artworkView.reset();
                    }
                } else {
                    controller.skipAnimations = false;
                    return;
                }
            }
        }
    }

    /**
     * Cancels the running job, clears the skip flag, and returns all four text states and the
     * artwork to rest.
     */
    public final void reset() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
        skipAnimations = false;
        hideAll();
    }

    public final void hideAll() {
        for (State state : (List<State>) textStates) {
            state.reset();
        }

        artworkView.reset();
    }

    /**
     * True only when animations are not skipped and either some text state is active or the
     * artwork has an outgoing snapshot or a slide in progress without already exiting.
     */
    public final boolean hasPendingAnimations() {
        if (!skipAnimations) {
            List states = textStates;
            if (states == null || !states.isEmpty()) {
                for (State state : (List<State>) states) {
                    if (state.active) {
                        return true;
                    }
                }
            }

            PlayerSurfaceArtworkView artworkView = this.artworkView;
            // Once completeIfCurrent has started the artwork's exit, only active text states can
            // keep this true.
            return !artworkView.exitingTransition && (artworkView.outgoingSnapshot != null || artworkView.slideInProgress);
        }

        return false;
    }
}
