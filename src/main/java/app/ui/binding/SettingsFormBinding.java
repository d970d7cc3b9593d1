/*
 * Holds a settings form: a LinearLayout root with a horizontal scroller, two seek bars with
 * labels, a nested scroller, two radio groups and a switch. The only constructor stores each view
 * under its own name and again under a second name, so both names always refer to the same object.
 */
package app.ui.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;

public final class SettingsFormBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final HorizontalScrollView scrollView;

	@NonNull
	public final AppCompatSeekBar seekBar;

	@NonNull
	public final AppCompatTextView label;

	@NonNull
	public final NestedScrollView nestedScroll;

	@NonNull
	public final RadioGroup radioGroup;

	@NonNull
	public final RadioGroup secondRadioGroup;

	@NonNull
	public final MaterialSwitch switchControl;

	@NonNull
	public final AppCompatSeekBar secondSeekBar;

	@NonNull
	public final AppCompatTextView secondLabel;

	/** The same views under the names the equalizer's queue steps and sort sheet read. */
	public final RadioGroup presetGroup;
	public final RadioGroup reverbGroup;
	public final MaterialSwitch enableSwitch;
	public final HorizontalScrollView bandsLayout;
	public final LinearLayout bandsRoot;

	/**
	 * Arguments are positional, and the two seek bars, two labels and two radio groups share
	 * types, so swapping a pair still compiles but binds the wrong views.
	 */
	public SettingsFormBinding(
		@NonNull LinearLayout root,
		@NonNull HorizontalScrollView scrollView,
		@NonNull AppCompatSeekBar seekBar,
		@NonNull AppCompatTextView label,
		@NonNull NestedScrollView nestedScroll,
		@NonNull RadioGroup radioGroup,
		@NonNull RadioGroup secondRadioGroup,
		@NonNull MaterialSwitch switchControl,
		@NonNull AppCompatSeekBar secondSeekBar,
		@NonNull AppCompatTextView secondLabel) {
		this.root = root;
		this.scrollView = scrollView;
		this.seekBar = seekBar;
		this.label = label;
		this.nestedScroll = nestedScroll;
		this.radioGroup = radioGroup;
		this.secondRadioGroup = secondRadioGroup;
		this.switchControl = switchControl;
		this.secondSeekBar = secondSeekBar;
		this.secondLabel = secondLabel;
		// Aliases are copied from the parameters, so presetGroup equals radioGroup, reverbGroup
		// equals secondRadioGroup, enableSwitch equals switchControl, bandsLayout equals
		// scrollView and bandsRoot equals root.
		this.presetGroup = radioGroup;
		this.reverbGroup = secondRadioGroup;
		this.enableSwitch = switchControl;
		this.bandsLayout = scrollView;
		this.bandsRoot = root;
	}

	/**
	 * Returns the same object as bandsRoot.
	 */
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
