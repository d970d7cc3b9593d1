/*
 * Runs a PlaybackTask when an animation ends normally and skips it when the animation was
 * cancelled first. The cancelled flag is cleared on every start, so one listener can be reused
 * across runs.
 */
package app.main;

import android.animation.Animator;

import app.playback.PlaybackTask;

public final class CancelAwareAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final PlaybackTask callback;


    public CancelAwareAnimatorListener(PlaybackTask callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.getClass();
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        // Animator calls onAnimationEnd after onAnimationCancel as well, so this flag is what
        // keeps a cancelled run from firing the callback.
        if (!this.cancelled) {
            this.callback.call();
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        animator.getClass();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        animator.getClass();
        this.cancelled = false;
    }
}
