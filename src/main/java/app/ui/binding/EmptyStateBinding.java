/*
 * Wraps the root of an empty-state view as a ViewBinding; three constructors accept differently
 * shaped layouts, and each keeps only the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  /**
   * Typed as View because the constructors store an AppCompatTextView, a TextInputLayout or a
   * ConstraintLayout here.
   */
  public final View root;

  public EmptyStateBinding(AppCompatTextView root) {
    this.root = root;
  }

  /**
   * Only the TextInputLayout is kept; playControls cannot be reached through this binding.
   */
  public EmptyStateBinding(FrameLayout playControls, TextInputLayout root) {
    this.root = root;
  }

  /**
   * Only the ConstraintLayout root is kept; the three buttons passed here cannot be reached
   * through this binding.
   */
  public EmptyStateBinding(ConstraintLayout root, MaterialButton primaryButton,
      AppCompatImageView secondaryButton, MaterialButton icon) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
