/*
 * Holds twelve numbered setting rows, each a LinearLayout with a radio button and a label, plus a
 * toolbar, so a caller can address option n through rowN, radioN and labelN. The views are stored
 * as given; the binding does no lookup and keeps no checked state. The layout root is reached
 * through the toolbar's parent.
 */
package app.ui.binding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioSettingsBinding implements ViewBinding {
  /**
   * Index n of label, radio and row refers to the same option: label1 pairs with radio1 and row1,
   * up to label12 with radio12 and row12.
   */
  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final TextView label10;

  public final TextView label11;

  public final TextView label12;

  public final MaterialRadioButton radio1;

  public final MaterialRadioButton radio2;

  public final MaterialRadioButton radio3;

  public final MaterialRadioButton radio4;

  public final MaterialRadioButton radio5;

  public final MaterialRadioButton radio6;

  public final MaterialRadioButton radio7;

  public final MaterialRadioButton radio8;

  public final MaterialRadioButton radio9;

  public final MaterialRadioButton radio10;

  public final MaterialRadioButton radio11;

  public final MaterialRadioButton radio12;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final LinearLayout row5;

  public final LinearLayout row6;

  public final LinearLayout row7;

  public final LinearLayout row8;

  public final LinearLayout row9;

  public final LinearLayout row10;

  public final LinearLayout row11;

  public final LinearLayout row12;

  public final MaterialToolbar toolbar;

  /**
   * Arguments come in triples per option, radio then row then label, from 1 to 12, with toolbar
   * last: 37 parameters in all. Every triple has the same types, so swapping whole triples, such
   * as those for option 3 and option 4, still compiles and is only visible on screen.
   */
  public RadioSettingsBinding(MaterialRadioButton radio1, LinearLayout row1, TextView label1,
      MaterialRadioButton radio2, LinearLayout row2, TextView label2, MaterialRadioButton radio3,
      LinearLayout row3, TextView label3, MaterialRadioButton radio4, LinearLayout row4,
      TextView label4, MaterialRadioButton radio5, LinearLayout row5, TextView label5,
      MaterialRadioButton radio6, LinearLayout row6, TextView label6, MaterialRadioButton radio7,
      LinearLayout row7, TextView label7, MaterialRadioButton radio8, LinearLayout row8,
      TextView label8, MaterialRadioButton radio9, LinearLayout row9, TextView label9,
      MaterialRadioButton radio10, LinearLayout row10, TextView label10,
      MaterialRadioButton radio11, LinearLayout row11, TextView label11,
      MaterialRadioButton radio12, LinearLayout row12, TextView label12,
      MaterialToolbar toolbar) {
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.toolbar = toolbar;
  }

  /** The layout root is not kept; it is the parent of toolbar. */
  @Override
  public View getRoot() {
    // Returns null if the toolbar has no parent yet.
    return (View) toolbar.getParent();
  }
}
