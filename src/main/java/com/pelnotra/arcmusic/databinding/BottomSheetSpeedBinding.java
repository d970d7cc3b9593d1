package com.pelnotra.arcmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnotra.arcmusic.R;

/**
 * Views of bottom_sheet_speed.xml, written by hand as view binding would generate them: the root
 * is the container the speed rows go into.
 */
public final class BottomSheetSpeedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;

    private BottomSheetSpeedBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The layout's root is the container itself. */
    public static BottomSheetSpeedBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout container = (LinearLayout) rootView;
        return new BottomSheetSpeedBinding(container, container);
    }
}
