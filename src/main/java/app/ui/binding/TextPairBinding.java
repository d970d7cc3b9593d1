package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for a label and its value text.
 */
public final class TextPairBinding implements ViewBinding {
  public final TextView label;

  public final TextView value;

  public TextPairBinding(TextView label, TextView value) {
    this.label = label;
    this.value = value;
  }

  /** The layout root is not kept; it is the parent of label. */
  @Override
  public View getRoot() {
    return (View) label.getParent();
  }
}
