package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A header with a cover, a title and a subtitle over an action container; the constructor takes
 * the views in id order (actionContainer, cover, subtitle, title). All four are required.
 */
public final class InfoRowBinding implements ViewBinding {
	@NonNull
	public final LinearLayout actionContainer;

	@NonNull
	public final AppCompatImageView cover;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView subtitle;

	public InfoRowBinding(
		@NonNull LinearLayout actionContainer,
		@NonNull AppCompatImageView cover,
		@NonNull TextView subtitle,
		@NonNull TextView title) {
		this.actionContainer = actionContainer;
		this.cover = cover;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public LinearLayout getRoot() {
		return actionContainer;
	}
}
