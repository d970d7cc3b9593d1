package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import c3.a_2;

/**
 * LinearLayout row with a title and a subtitle text. The root and both texts are required,
 * non-null and fixed.
 */
public final class TitledRowBinding implements a_2 {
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
}
