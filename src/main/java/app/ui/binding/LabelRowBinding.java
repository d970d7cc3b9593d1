/*
 * Pairs a LinearLayout row with its label text; getRoot returns the row given to the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final TextView label;

	public LabelRowBinding(
		@NonNull LinearLayout root,
		@NonNull TextView label) {
		this.root = root;
		this.label = label;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
