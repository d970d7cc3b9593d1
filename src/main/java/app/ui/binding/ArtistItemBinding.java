/*
 * Holds direct references to the views of a row, a ConstraintLayout root with an icon image and
 * title and subtitle text, so callers reach them without repeated lookups.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ArtistItemBinding implements ViewBinding {
  public final AppCompatImageView icon;

  public final ConstraintLayout root;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Root comes first, then icon, title and subtitle; title and subtitle share a type, so swapping
   * them still compiles and shows up only on screen.
   */
  public ArtistItemBinding(ConstraintLayout root, AppCompatImageView icon, TextView title,
      TextView subtitle) {
    this.icon = icon;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
