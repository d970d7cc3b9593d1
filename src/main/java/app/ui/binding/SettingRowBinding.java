package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout row with a button, a label and a value text. Each reference is final and
 * non-null.
 */
public final class SettingRowBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final TextView label;

	@NonNull
	public final TextView value;

	public SettingRowBinding(
		@NonNull ConstraintLayout root,
		@NonNull MaterialButton button,
		@NonNull TextView label,
		@NonNull TextView value) {
		this.root = root;
		this.button = button;
		this.label = label;
		this.value = value;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
