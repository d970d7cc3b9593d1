/*
 * Finds an empty-state text view, a RecyclerView and a toolbar inside an already inflated
 * LinearLayout and wraps them in one object. bind looks each view up in turn, stops at the first
 * missing one and reports that view's resource name through BindingErrors. The text view is
 * wrapped in its own EmptyStateBinding, so the empty state is reached through the same ViewBinding
 * interface. getRoot walks up from the toolbar rather than keeping the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelnotra.arcmusic.R;

import androidx.viewbinding.ViewBindings;
import util.BindingErrors;
import androidx.viewbinding.ViewBinding;

public final class EmptyListBinding implements ViewBinding {
  public final EmptyStateBinding emptyView;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public EmptyListBinding(EmptyStateBinding emptyView, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * view must be the inflated layout root, because lookups search its descendants, not the view
   * itself; returns null after reporting when a required view is absent.
   */
  public static EmptyListBinding bind(View view) {
    int id;
    // id is updated before each lookup, so on break it still holds the id that was not found; if
    // recyclerView is missing, for example, the report names R.id.recyclerView and the toolbar
    // lookup never runs.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(view, id);
      if (emptyView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view with this id is not an AppCompatTextView.
      EmptyStateBinding binding_emptyView = new EmptyStateBinding((AppCompatTextView) emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails fast if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) view;
      return new EmptyListBinding(binding_emptyView, recyclerView, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /** The layout root is not kept; it is the parent of toolbar. */
  @Override
  public View getRoot() {
    return (View) toolbar.getParent();
  }
}
