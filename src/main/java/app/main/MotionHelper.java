package app.main;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

import app.ui.binding.PlayerBinding;

import com.pelnotra.arcmusic.MainActivity;

/**
 * The expanded player's background: a top-to-bottom gradient of three colors worked out from the
 * artwork's base color (gradientFor), faded in with the panel's expansion (applyFraction). A new
 * base color animates the gradient over (UiActionRunner kind 25, ColorAnimationUpdater).
 */
public final class MotionHelper {
    public static final PathInterpolator defaultInterpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    /** Base color before any artwork gave one. */
    public static final int DEFAULT_BASE_COLOR = 0xFF2B2D33;

    public final PlayerBinding binding;
    public final MainActivity activity;
    public final GradientDrawable gradient;
    public int[] colors;
    public ValueAnimator animator;
    /** Expansion fraction last applied, 0 collapsed to 1 expanded. */
    public float lastState = -1.0f;

    public MotionHelper(PlayerBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.colors = gradientFor(DEFAULT_BASE_COLOR);
        this.gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        binding.expandedBackground.setBackground(gradient);
    }

    /**
     * Top, middle and bottom color for a base color: the base darkened by a quarter, by a half and
     * nearly to black, so light text stays readable on every part.
     */
    public static int[] gradientFor(int baseColor) {
        int opaque = baseColor | 0xFF000000;
        return new int[]{
                interpolate(opaque, 0.25f, Color.BLACK),
                interpolate(opaque, 0.5f, Color.BLACK),
                interpolate(opaque, 0.85f, Color.BLACK),
        };
    }

    /** The color fraction of the way from {@code from} to {@code to}. */
    public static int interpolate(int from, float fraction, int to) {
        return (Integer) new ArgbEvaluator().evaluate(fraction, from, to);
    }

    /** The panel moved: the background shows as much as the panel is expanded. */
    public void applyFraction(float fraction, boolean force) {
        applyColors(fraction, force);
    }

    /**
     * Shows the current colors at expansion {@code fraction}. Without force an unchanged fraction
     * does nothing; force (a color change) always redraws.
     */
    public void applyColors(float fraction, boolean force) {
        if (!force && fraction == lastState) {
            return;
        }
        lastState = fraction;
        gradient.setColors(colors);
        View background = binding.expandedBackground;
        background.setAlpha(Math.max(0.0f, Math.min(1.0f, fraction)));
    }
}
