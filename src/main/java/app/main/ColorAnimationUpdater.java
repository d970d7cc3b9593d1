/*
 * Blends three colors on every animation frame between two fixed arrays and pushes the result to a
 * MotionHelper. The animator's value must be a Float fraction; each frame builds a fresh array,
 * stores it as the target's colors and reapplies the target's last state.
 */
package app.main;

import android.animation.ValueAnimator;

public final class ColorAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int[] endColors;
    public final MotionHelper target;
    public final int[] startColors;

    public ColorAnimationUpdater(MotionHelper target, int[] startColors,  int[] endColors) {
        this.target = target;
        this.startColors = startColors;
        this.endColors = endColors;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        animator.getClass();
        Object animatedValue = animator.getAnimatedValue();
        animatedValue.getClass();
        float fraction = ((Float) animatedValue).floatValue();
        int[] colors = new int[3];

        // Only indices 0 to 2 are read, so both arrays need at least three entries; interpolate
        // receives the end color first and the start color last.
        for (int i = 0; i < 3; ++i) {
            int endColor = this.endColors[i];
            int startColor = this.startColors[i];
            this.target.getClass();
            colors[i] = MotionHelper.interpolate(endColor, fraction, startColor);
        }

        this.target.colors = colors;
        this.target.applyColors(this.target.lastState, true);
    }
}
