/*
 * Holds a selection-action row's root, icon and title, and builds it from the
 * item_music_selection_action layout. Four constructors fill the same three View-typed fields from
 * different view types. Only the first also sets action, and it stores the same text view as icon.
 * inflate looks up icon and then title, and uses the second constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnotra.arcmusic.R;

import androidx.viewbinding.ViewBinding;
import i2.d_2;
import androidx.viewbinding.ViewBindings;

public final class SelectionActionBinding implements ViewBinding {
	@NonNull
	public final View root;

	@NonNull
	public final View icon;

	@NonNull
	public final View title;

	/** The search section header's action text (id action); set only by its constructor. */
	public View action;

	public SelectionActionBinding(
		@NonNull LinearLayout root,
		@NonNull TextView action,
		@NonNull TextView title) {
		this.root = root;
		this.title = title;
		this.icon = action;
		this.action = action;
	}

	/**
	 * inflate passes an AppCompatImageView as the second argument, so Java picks this overload
	 * over the TextView one and action stays null.
	 */
	public SelectionActionBinding(
		@NonNull LinearLayout root,
		@NonNull AppCompatImageView icon,
		@NonNull TextView title) {
		this.root = root;
		this.icon = icon;
		this.title = title;
	}

	public static SelectionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable LinearLayout parent) {
		View root = inflater.inflate(R.layout.item_music_selection_action, parent, false);
		// id is updated before each lookup, so if only title is missing the message names
		// R.id.title rather than R.id.icon.
		int id = R.id.icon;
		AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
		if (icon != null) {
			id = R.id.title;
			TextView title = (TextView) ViewBindings.findChildViewById(root, id);
			if (title != null) {
				return new SelectionActionBinding((LinearLayout) root, icon, title);
			}
		}
		// On failure the missing id's resource name goes to d_2.j, and the method returns null if
		// that call returns.
		d_2.j("Missing required view with ID: "
			.concat(root.getResources().getResourceName(id)));
		return null;
	}

	public SelectionActionBinding(
		@NonNull AppCompatImageView icon,
		@NonNull AppCompatImageView root,
		@NonNull AppCompatImageView title) {
		this.icon = icon;
		this.root = root;
		this.title = title;
	}

	/**
	 * Stores three of four parameters, with the radio button as root; layout is not kept.
	 */
	public SelectionActionBinding(
		@NonNull TextView title,
		@NonNull MaterialRadioButton root,
		@NonNull TextView icon,
		@NonNull LinearLayout layout) {
		this.title = title;
		this.root = root;
		this.icon = icon;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
