package app.ui.binding;

import android.widget.TextView;

import viewbinding.ViewBinding;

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
}
