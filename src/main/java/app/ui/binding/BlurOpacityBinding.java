package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class BlurOpacityBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final SeekBar blurSlider;
    public final TextView blurValue;
    public final SeekBar opacitySlider;
    public final TextView opacityValue;
    public final FrameLayout previewCardHost;
    public final MaterialToolbar topToolbar;

    public BlurOpacityBinding(
            MaterialButton applyButton,
            SeekBar blurSlider,
            TextView blurValue,
            SeekBar opacitySlider,
            TextView opacityValue,
            FrameLayout previewCardHost,
            MaterialToolbar topToolbar) {
        this.applyButton = applyButton;
        this.blurSlider = blurSlider;
        this.blurValue = blurValue;
        this.opacitySlider = opacitySlider;
        this.opacityValue = opacityValue;
        this.previewCardHost = previewCardHost;
        this.topToolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) topToolbar.getParent();
    }
}
