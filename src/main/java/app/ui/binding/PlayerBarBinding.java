/*
 * Holds a player bar's cover, play icon, title and subtitle texts, plus two slots that two layouts
 * fill differently. The first constructor takes a container frame and an action icon; the second
 * feeds text views into those slots, so container and actionIcon are typed View. Both constructors
 * set root to the ConstraintLayout passed in, so getRoot returns that layout either way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class PlayerBarBinding implements ViewBinding {
	@NonNull
	public final View root;

	@NonNull
	public final AppCompatImageView coverImage;

	/**
	 * Holds a FrameLayout when set by the first constructor and secondText when set by the second,
	 * so code here must not assume a frame.
	 */
	@NonNull
	public final View container;

	@NonNull
	public final AppCompatImageView playIcon;

	/**
	 * Holds an AppCompatImageView, or firstText when set by the second constructor.
	 */
	@NonNull
	public final View actionIcon;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * Stores all seven parameters one to one.
	 */
	public PlayerBarBinding(
		@NonNull ConstraintLayout root,
		@NonNull AppCompatImageView coverImage,
		@NonNull FrameLayout container,
		@NonNull AppCompatImageView playIcon,
		@NonNull AppCompatImageView actionIcon,
		@NonNull TextView titleText,
		@NonNull TextView subtitleText) {
		this.root = root;
		this.coverImage = coverImage;
		this.container = container;
		this.playIcon = playIcon;
		this.actionIcon = actionIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * Stores seven of twelve parameters: root takes layout, actionIcon takes firstText and
	 * container takes secondText. Group, both buttons, imageButton and linearLayout are dropped.
	 */
	public PlayerBarBinding(
		@NonNull ConstraintLayout layout,
		@NonNull AppCompatImageView coverImage,
		@NonNull AppCompatImageView playIcon,
		@NonNull TextView titleText,
		@NonNull MaterialButton button,
		@NonNull AppCompatImageButton imageButton,
		@NonNull MaterialButton secondButton,
		@NonNull Group group,
		@NonNull TextView subtitleText,
		@NonNull LinearLayout linearLayout,
		@NonNull TextView firstText,
		@NonNull TextView secondText) {
		this.coverImage = coverImage;
		this.playIcon = playIcon;
		this.titleText = titleText;
		this.root = layout;
		this.subtitleText = subtitleText;
		this.actionIcon = firstText;
		this.container = secondText;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
