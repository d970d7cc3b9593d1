/*
 * Holds a search text field, a submit button, a toolbar and a NestedScrollView, with the screen
 * root taken from the toolbar's parent rather than stored.
 */
package app.ui.binding;

import android.view.View;

import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class SearchScreenBinding implements ViewBinding {
  public final EditText searchInput;

  public final NestedScrollView scroll;

  public final MaterialButton submitButton;

  public final MaterialToolbar toolbar;

  /**
   * scroll is stored for callers but getRoot does not use it; the root always comes from the
   * toolbar.
   */
  public SearchScreenBinding(NestedScrollView scroll, EditText searchInput,
      MaterialButton submitButton, MaterialToolbar toolbar) {
    this.scroll = scroll;
    this.searchInput = searchInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /** The layout root is not kept; it is the parent of toolbar. */
  @Override
  public View getRoot() {
    // Null while the toolbar is detached; ClassCastException if its parent is not a View.
    return (View) toolbar.getParent();
  }
}
