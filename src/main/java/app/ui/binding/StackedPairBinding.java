package app.ui.binding;

import android.widget.LinearLayout;

import viewbinding.ViewBinding;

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
}
