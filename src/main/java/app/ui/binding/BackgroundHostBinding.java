/*
 * Holds four views in View-typed fields so that two unrelated layouts can fill them. The first
 * constructor stores a frame root with its background view, fragment container and view stub. The
 * second maps an image, a group and two texts onto the same fields, and getRoot returns whatever
 * root received.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnotra.arcmusic.ui.background.AppBackgroundView;

import androidx.viewbinding.ViewBinding;

public final class BackgroundHostBinding implements ViewBinding {
	@NonNull
	public final View root;

	@NonNull
	public final View appBackground;

	@NonNull
	public final View fragmentContainer;

	@NonNull
	public final View viewStub;

	public BackgroundHostBinding(
		@NonNull FrameLayout root,
		@NonNull AppBackgroundView appBackground,
		@NonNull FragmentContainerView fragmentContainer,
		@NonNull ViewStub viewStub) {
		this.root = root;
		this.appBackground = appBackground;
		this.fragmentContainer = fragmentContainer;
		this.viewStub = viewStub;
	}

	/**
	 * Keeps four of eight parameters: root takes image, appBackground takes group,
	 * fragmentContainer takes firstText and viewStub takes secondText. layout and the three
	 * buttons are not kept, so getRoot returns the image.
	 */
	public BackgroundHostBinding(
		@NonNull ConstraintLayout layout,
		@NonNull ShapeableImageView image,
		@NonNull MaterialButton button,
		@NonNull AppCompatImageButton imageButton,
		@NonNull MaterialButton secondButton,
		@NonNull Group group,
		@NonNull TextView firstText,
		@NonNull TextView secondText) {
		this.root = image;
		this.appBackground = group;
		this.fragmentContainer = firstText;
		this.viewStub = secondText;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
