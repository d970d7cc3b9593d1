/*
 * Holds two views of a crop overlay: either two crop image views, or a text with a radio button.
 * The third parameter of the second constructor is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class CropOverlayBinding implements ViewBinding {
	@NonNull
	public final View leftView;

	@NonNull
	public final View rightView;

	public CropOverlayBinding(
		@NonNull CropImageView leftView,
		@NonNull CropImageView rightView) {
		this.leftView = leftView;
		this.rightView = rightView;
	}

	public CropOverlayBinding(
		@NonNull TextView leftView,
		@NonNull MaterialRadioButton rightView,
		@NonNull LinearLayout layout) {
		this.leftView = leftView;
		this.rightView = rightView;
	}

	/** The layout root is not kept; it is the parent of leftView. */
	@Override
	public View getRoot() {
		// getParent is null while leftView is detached, so getRoot then returns null; the cast
		// requires the parent to be a View.
		return (View) leftView.getParent();
	}
}
