package app.ui.binding;

import android.view.View;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two LinearLayouts. The constructor order is top, then bottom.
 */
public final class StackedPairBinding implements ViewBinding {
  public final LinearLayout bottom;

  public final LinearLayout top;

  public StackedPairBinding(LinearLayout top, LinearLayout bottom) {
    this.bottom = bottom;
    this.top = top;
  }

  /** The layout root is not kept; it is the parent of top. */
  @Override
  public View getRoot() {
    return (View) top.getParent();
  }
}
