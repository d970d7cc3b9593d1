/*
 * Holds two icon images and a RecyclerView from one list layout, reaching the layout root through
 * the list's parent instead of storing it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class IconListBinding implements ViewBinding {
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final RecyclerView recyclerView;

  public IconListBinding(AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      RecyclerView recyclerView) {
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.recyclerView = recyclerView;
  }

  /** The layout root is not kept; it is the parent of recyclerView. */
  @Override
  public View getRoot() {
    // Returns null if recyclerView has not been added to a parent yet, and throws
    // ClassCastException if its parent is not a View.
    return (View) recyclerView.getParent();
  }
}
