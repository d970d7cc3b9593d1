package app.actions;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;

import app.main.MainScreenHelper;
import app.main.PlayerPanelController;

/**
 * Callbacks of the player surface; kind picks the role and target what it acts on: 21 a result of
 * the equalizer sheet (the equalizer button shows the stored switch again), 22 the window insets of
 * the panel's motion layout (safe-area guidelines follow the system bars).
 */
public final class ActionCallback implements FragmentResultListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ((MainScreenHelper) target).refreshEqualizerState();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        PlayerPanelController panel = (PlayerPanelController) target;
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        if (panel.safeTopInset != bars.top || panel.safeBottomInset != bars.bottom) {
            panel.safeTopInset = bars.top;
            panel.safeBottomInset = bars.bottom;
            panel.updateGuidelines();
        }
        return insets;
    }
}
