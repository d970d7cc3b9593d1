/*
 * Holds an icon and two lines of text from a LinearLayout row and returns that stored root
 * directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class TwoLineItemBinding implements ViewBinding {
  public final AppCompatImageView icon;

  public final LinearLayout root;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Root comes first, then icon, title and subtitle; title and subtitle share a type, so swapping
   * them still compiles.
   */
  public TwoLineItemBinding(LinearLayout root, AppCompatImageView icon, TextView title,
      TextView subtitle) {
    this.icon = icon;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
