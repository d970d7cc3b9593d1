/*
 * Holds the views of one artist list row and builds them from the item_artist_entry layout.
 * inflate looks up each required child by id and stops at the first one that is missing, reporting
 * it; when all are found it passes them to the first constructor. A second constructor accepts a
 * button for more and a LinearLayout for title, so those fields are typed View. Both constructors
 * point root at rootLayout and moreButton at more, so either name reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelnotra.arcmusic.R;

import androidx.viewbinding.ViewBinding;
import i2.d_2;
import androidx.viewbinding.ViewBindings;

public final class ArtistEntryBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatImageView avatarFallback;

	@NonNull
	public final TextView avatarText;

	@NonNull
	public final View more;

	/** rootLayout and more under the names the search results read. */
	public final ConstraintLayout root;
	public final View moreButton;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final View title;

	/**
	 * inflate uses this constructor; here title is a TextView and more is the AppCompatImageView
	 * that inflate found.
	 */
	public ArtistEntryBinding(
		@NonNull ConstraintLayout rootLayout,
		@NonNull AppCompatImageView avatarFallback,
		@NonNull TextView avatarText,
		@NonNull View more,
		@NonNull TextView subtitle,
		@NonNull TextView title) {
		this.rootLayout = rootLayout;
		this.avatarFallback = avatarFallback;
		this.avatarText = avatarText;
		this.more = more;
		this.root = rootLayout;
		this.moreButton = more;
		this.subtitle = subtitle;
		this.title = title;
	}

	public static ArtistEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_artist_entry, parent, false);
		// id is reassigned before every lookup, so when a check fails it still names the missing
		// view; if avatarText is absent, the message names R.id.avatarText. The avatar card must
		// exist for inflate to succeed, although it is not passed to the constructor.
		int id = R.id.avatarCard;
		MaterialCardView avatarCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
		if (avatarCard != null) {
			id = R.id.avatarFallback;
			AppCompatImageView avatarFallback = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
			if (avatarFallback != null) {
				id = R.id.avatarText;
				TextView avatarText = (TextView) ViewBindings.findChildViewById(root, id);
				if (avatarText != null) {
					id = R.id.more;
					AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
					if (more != null) {
						id = R.id.subtitle;
						TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
						if (subtitle != null) {
							id = R.id.title;
							TextView title = (TextView) ViewBindings.findChildViewById(root, id);
							if (title != null) {
								return new ArtistEntryBinding((ConstraintLayout) root, avatarFallback, avatarText, more, subtitle, title);
							}
						}
					}
				}
			}
		}
		// Reached when any lookup returns null. The resource name of the failing id is appended to
		// the message, and inflate returns null if d_2.j returns.
		d_2.j("Missing required view with ID: "
			.concat(root.getResources().getResourceName(id)));
		return null;
	}

	/**
	 * The parameters come in a different order from the first constructor; here more is a
	 * MaterialButton and title a LinearLayout.
	 */
	public ArtistEntryBinding(
		@NonNull ConstraintLayout rootLayout,
		@NonNull MaterialButton more,
		@NonNull LinearLayout title,
		@NonNull AppCompatImageView avatarFallback,
		@NonNull TextView avatarText,
		@NonNull TextView subtitle) {
		this.rootLayout = rootLayout;
		this.more = more;
		this.root = rootLayout;
		this.moreButton = more;
		this.title = title;
		this.avatarFallback = avatarFallback;
		this.avatarText = avatarText;
		this.subtitle = subtitle;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}
}
