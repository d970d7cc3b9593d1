/*
 * Looks up an action container, scroll-to-top and select-all buttons, a RecyclerView and a toolbar
 * inside an inflated LinearLayout and bundles them. bind checks the five ids in a fixed order,
 * stops at the first absent view and reports its resource name through BindingErrors before
 * returning null. The root itself is not stored; getRoot recovers it from the toolbar's parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pelnotra.arcmusic.R;

import androidx.viewbinding.ViewBindings;
import util.BindingErrors;
import androidx.viewbinding.ViewBinding;

public final class ListToolbarBinding implements ViewBinding {
  public final LinearLayout actionContainer;

  public final AppCompatImageButton btnScrollToTop;

  public final MaterialButton btnSelectAll;

  public final RecyclerView recyclerView;

  public final MaterialToolbar topToolbar;

  public ListToolbarBinding(LinearLayout actionContainer, AppCompatImageButton btnScrollToTop,
      MaterialButton btnSelectAll, RecyclerView recyclerView, MaterialToolbar topToolbar) {
    this.actionContainer = actionContainer;
    this.btnScrollToTop = btnScrollToTop;
    this.btnSelectAll = btnSelectAll;
    this.recyclerView = recyclerView;
    this.topToolbar = topToolbar;
  }

  /**
   * Requires view to be the layout root; a missing view yields null, so callers must check the
   * result before using any field.
   */
  public static ListToolbarBinding bind(View view) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view; if btnSelectAll is absent, for instance, the report names R.id.btnSelectAll and the
    // two later lookups are skipped.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(view, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.btnScrollToTop;
      AppCompatImageButton btnScrollToTop = ViewBindings.findChildViewById(view, id);
      if (btnScrollToTop == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      MaterialButton btnSelectAll = ViewBindings.findChildViewById(view, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar topToolbar = ViewBindings.findChildViewById(view, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Fails fast if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) view;
      // Reached only when all five lookups succeeded, so every field of the result is non-null.
      return new ListToolbarBinding(actionContainer, btnScrollToTop, btnSelectAll,
          recyclerView, topToolbar);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = view.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /** The layout root is not kept; it is the parent of topToolbar. */
  @Override
  public View getRoot() {
    return (View) topToolbar.getParent();
  }
}
