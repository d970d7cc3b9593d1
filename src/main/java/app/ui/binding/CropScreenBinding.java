/*
 * Holds a crop screen's image view, button and toolbar, and reaches the screen root through the
 * toolbar's parent instead of storing it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CropScreenBinding implements ViewBinding {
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

	/** The layout root is not kept; it is the parent of toolbar. */
	@Override
	public View getRoot() {
		// Returns null if toolbar has no parent yet; the cast assumes the parent is a View.
		return (View) toolbar.getParent();
	}
}
