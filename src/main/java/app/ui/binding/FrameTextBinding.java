package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A single label inside a FrameLayout root.
 */
public final class FrameTextBinding implements ViewBinding {
  public final TextView label;
  /** The same view under the name the search history row reads (its id, query). */
  public final TextView query;

  public final FrameLayout root;

  public FrameTextBinding(FrameLayout root, TextView label) {
    this.label = label;
    this.query = label;
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
