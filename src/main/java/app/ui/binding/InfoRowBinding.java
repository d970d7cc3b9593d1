package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Row made of an icon, a title and a subtitle under a LinearLayout root. All four views are
 * required and fixed after construction.
 */
public final class InfoRowBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final AppCompatImageView icon;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView subtitle;

	public InfoRowBinding(
		@NonNull LinearLayout root,
		@NonNull AppCompatImageView icon,
		@NonNull TextView title,
		@NonNull TextView subtitle) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
