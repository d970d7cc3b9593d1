package com.pelnotra.arcmusic.ui.home;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the home screen clear of the status bar and display cutout: the padded view gets the
 * top, left and right insets on top of the padding it had when the listener was made. The bottom
 * is left to the host, which places the player panel there.
 */
public final class HomeInsetsListener implements OnApplyWindowInsetsListener {
    public final View root;
    public final View paddedView;
    public final HomeFragment fragment;
    public final int baseLeft;
    public final int baseTop;
    public final int baseRight;

    public HomeInsetsListener(View root, View paddedView, HomeFragment fragment) {
        this.root = root;
        this.paddedView = paddedView;
        this.fragment = fragment;
        baseLeft = paddedView.getPaddingLeft();
        baseTop = paddedView.getPaddingTop();
        baseRight = paddedView.getPaddingRight();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // From the base values, so repeated passes do not add up.
        paddedView.setPadding(baseLeft + bars.left, baseTop + bars.top, baseRight + bars.right,
                paddedView.getPaddingBottom());
        return insets;
    }
}
