/*
 * Groups a crop image view, a button and a toolbar from one screen, and exposes the screen root by
 * walking up from the toolbar instead of storing it.
 */
package app.ui.binding;

import android.view.View;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CropToolbarBinding implements ViewBinding {
  public final CropImageView cropView;

  public final MaterialButton doneButton;

  public final MaterialToolbar toolbar;

  public CropToolbarBinding(CropImageView cropView, MaterialButton saveButton,
      MaterialToolbar toolbar) {
    this.cropView = cropView;
    // The saveButton argument is stored under the name doneButton; both names refer to the same
    // button.
    this.doneButton = saveButton;
    this.toolbar = toolbar;
  }

  /** The layout root is not kept; it is the parent of toolbar. */
  @Override
  public View getRoot() {
    // getParent returns null while the toolbar is detached, so this returns null then; if the
    // parent is not a View, the cast throws ClassCastException.
    return (View) toolbar.getParent();
  }
}
