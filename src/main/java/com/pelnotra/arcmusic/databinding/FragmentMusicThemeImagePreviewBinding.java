/*
 * Binds the theme image preview screen. bind looks up seven children of the given root through an
 * ordered id table and wraps them, with the root cast to LinearLayout, in a holder whose fields
 * never change. Two slider-and-label pairs are kept, zoom and blur, each label following its
 * slider in field order. This class attaches no listener, so keeping each label in step with its
 * slider is up to the code using the binding.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pelnotra.arcmusic.R;

/**
 * View binding of fragment_music_theme_image_preview, written by hand. The fields carry the names
 * the image preview screen reads: the zoom slider is the layout's opacity slider (zoom sets the
 * image's opacity over the theme), previewContainer the host of the preview card.
 */
public final class FragmentMusicThemeImagePreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final FrameLayout previewContainer;
    public final SeekBar zoomSeekBar;
    public final TextView zoomValueText;
    public final SeekBar blurSeekBar;
    public final TextView blurValueText;
    public final MaterialButton applyButton;

    private FragmentMusicThemeImagePreviewBinding(LinearLayout root, MaterialToolbar toolbar,
            FrameLayout previewContainer, SeekBar zoomSeekBar, TextView zoomValueText,
            SeekBar blurSeekBar, TextView blurValueText, MaterialButton applyButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.previewContainer = previewContainer;
        this.zoomSeekBar = zoomSeekBar;
        this.zoomValueText = zoomValueText;
        this.blurSeekBar = blurSeekBar;
        this.blurValueText = blurValueText;
        this.applyButton = applyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMusicThemeImagePreviewBinding bind(View view) {
        // Table position decides each cast. Index 2, opacitySlider, becomes zoomSeekBar and index
        // 3, opacityValue, becomes zoomValueText. Adding an id in the middle shifts every later
        // field.
        int[] ids = {R.id.topToolbar, R.id.previewCardHost, R.id.opacitySlider, R.id.opacityValue,
                R.id.blurSlider, R.id.blurValue, R.id.applyButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The first id with no view stops the loop with a NullPointerException that names it.
            // A view of the wrong type instead fails with ClassCastException in the constructor
            // call.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentMusicThemeImagePreviewBinding((LinearLayout) view,
                (MaterialToolbar) views[0], (FrameLayout) views[1], (SeekBar) views[2],
                (TextView) views[3], (SeekBar) views[4], (TextView) views[5],
                (MaterialButton) views[6]);
    }
}
