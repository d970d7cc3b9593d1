package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * The music permission screen: a ConstraintLayout with the action button, the title text and the
 * steps text. Each reference is final and non-null.
 */
public final class SettingRowBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView stepsText;

	public SettingRowBinding(
		@NonNull ConstraintLayout root,
		@NonNull MaterialButton actionButton,
		@NonNull TextView titleText,
		@NonNull TextView stepsText) {
		this.root = root;
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.stepsText = stepsText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
