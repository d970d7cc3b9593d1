package app.ui.binding;

import android.widget.LinearLayout;

import viewbinding.ViewBinding;

/**
 * Two LinearLayouts. The constructor takes top first, then bottom.
 */
public final class LinearPairBinding implements ViewBinding {
  public final LinearLayout bottom;

  public final LinearLayout top;

  public LinearPairBinding(LinearLayout top, LinearLayout bottom) {
    this.bottom = bottom;
    this.top = top;
  }
}
