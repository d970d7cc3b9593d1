/*
 * Pairs a LinearLayout row with its title and subtitle texts; all three are set once in the
 * constructor, and getRoot returns the row.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitledRowBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView subtitle;

	public TitledRowBinding(
		@NonNull LinearLayout root,
		@NonNull TextView title,
		@NonNull TextView subtitle) {
		this.root = root;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
