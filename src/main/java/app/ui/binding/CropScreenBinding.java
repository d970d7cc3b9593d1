package app.ui.binding;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import c3.a_2;

/**
 * Holds the crop screen's image view, action button and toolbar; each is set once and never null.
 */
public final class CropScreenBinding implements a_2 {
	@NonNull
	public final CropImageView cropImageView;

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final MaterialToolbar toolbar;

	public CropScreenBinding(
		@NonNull CropImageView cropImageView,
		@NonNull MaterialButton button,
		@NonNull MaterialToolbar toolbar) {
		this.cropImageView = cropImageView;
		this.button = button;
		this.toolbar = toolbar;
	}
}
