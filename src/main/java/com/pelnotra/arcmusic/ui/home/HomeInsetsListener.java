package com.pelnotra.arcmusic.ui.home;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The home screen's insets listener. The home screen names no window policy of its own, so
 * MainActivity keeps HOST_HANDLES for it and the nav host is already padded by the bars and the
 * cutout; the home view keeps the padding it was laid out with (padding it again would leave a
 * double gap) and the insets go on unchanged to the library pages.
 */
public final class HomeInsetsListener implements OnApplyWindowInsetsListener {
    public final View root;
    public final View paddedView;
    public final HomeFragment fragment;
    public final int baseLeft;
    public final int baseTop;
    public final int baseRight;
    public final int baseBottom;

    public HomeInsetsListener(View root, View paddedView, HomeFragment fragment) {
        this.root = root;
        this.paddedView = paddedView;
        this.fragment = fragment;
        baseLeft = paddedView.getPaddingLeft();
        baseTop = paddedView.getPaddingTop();
        baseRight = paddedView.getPaddingRight();
        baseBottom = paddedView.getPaddingBottom();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        paddedView.setPadding(baseLeft, baseTop, baseRight, baseBottom);
        return insets;
    }
}
