/*
 * Keeps the 29 views of a screen with two groups of five radio options and a toolbar: for each
 * duration and size option there is a radio button and its row, plus a text label for every option
 * except the two Off ones. The constructor only copies each argument into its renamed final field,
 * and getRoot reaches the layout root through the toolbar's parent, since no root view is passed
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class DurationBinding implements ViewBinding {
    /**
     * Fields are grouped per option as radio, row and label, in the same order as the
     * constructor's parameters.
     */
    public final MaterialRadioButton radioDuration10;
    public final LinearLayout rowDuration10;
    public final TextView labelDuration10;
    public final MaterialRadioButton radioDuration30;
    public final LinearLayout rowDuration30;
    public final TextView labelDuration30;
    public final MaterialRadioButton radioDuration5;
    public final LinearLayout rowDuration5;
    public final TextView labelDuration5;
    public final MaterialRadioButton radioDuration60;
    public final LinearLayout rowDuration60;
    public final TextView labelDuration60;
    /**
     * The Off ids map to fields ending in Any, and these two options have a radio and a row but no
     * label field.
     */
    public final MaterialRadioButton radioDurationAny;
    public final LinearLayout rowDurationAny;
    public final MaterialRadioButton radioSize100;
    public final LinearLayout rowSize100;
    public final TextView labelSize100;
    public final MaterialRadioButton radioSize300;
    public final LinearLayout rowSize300;
    public final TextView labelSize300;
    public final MaterialRadioButton radioSize500;
    public final LinearLayout rowSize500;
    public final TextView labelSize500;
    public final MaterialRadioButton radioSize50;
    public final LinearLayout rowSize50;
    public final TextView labelSize50;
    public final MaterialRadioButton radioSizeAny;
    public final LinearLayout rowSizeAny;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the lexical order of the ids, not numeric order: duration5sRadio comes
     * after duration30sRadio, and size500KbRadio precedes size50KbRadio because '0' sorts before
     * 'K'. Since nearly every parameter is one of three types, a misplaced argument still compiles
     * and binds the wrong view, so the factory's call must match this order exactly.
     */
    public DurationBinding(
            MaterialRadioButton duration10sRadio,
            LinearLayout duration10sRow,
            TextView duration10sText,
            MaterialRadioButton duration30sRadio,
            LinearLayout duration30sRow,
            TextView duration30sText,
            MaterialRadioButton duration5sRadio,
            LinearLayout duration5sRow,
            TextView duration5sText,
            MaterialRadioButton duration60sRadio,
            LinearLayout duration60sRow,
            TextView duration60sText,
            MaterialRadioButton durationOffRadio,
            LinearLayout durationOffRow,
            MaterialRadioButton size100KbRadio,
            LinearLayout size100KbRow,
            TextView size100KbText,
            MaterialRadioButton size300KbRadio,
            LinearLayout size300KbRow,
            TextView size300KbText,
            MaterialRadioButton size500KbRadio,
            LinearLayout size500KbRow,
            TextView size500KbText,
            MaterialRadioButton size50KbRadio,
            LinearLayout size50KbRow,
            TextView size50KbText,
            MaterialRadioButton sizeOffRadio,
            LinearLayout sizeOffRow,
            MaterialToolbar topToolbar) {
        // Each field leads with the view kind and drops the id's suffix, for example
        // duration10sRadio becomes radioDuration10 and size50KbText becomes labelSize50.
        this.radioDuration10 = duration10sRadio;
        this.rowDuration10 = duration10sRow;
        this.labelDuration10 = duration10sText;
        this.radioDuration30 = duration30sRadio;
        this.rowDuration30 = duration30sRow;
        this.labelDuration30 = duration30sText;
        this.radioDuration5 = duration5sRadio;
        this.rowDuration5 = duration5sRow;
        this.labelDuration5 = duration5sText;
        this.radioDuration60 = duration60sRadio;
        this.rowDuration60 = duration60sRow;
        this.labelDuration60 = duration60sText;
        this.radioDurationAny = durationOffRadio;
        this.rowDurationAny = durationOffRow;
        this.radioSize100 = size100KbRadio;
        this.rowSize100 = size100KbRow;
        this.labelSize100 = size100KbText;
        this.radioSize300 = size300KbRadio;
        this.rowSize300 = size300KbRow;
        this.labelSize300 = size300KbText;
        this.radioSize500 = size500KbRadio;
        this.rowSize500 = size500KbRow;
        this.labelSize500 = size500KbText;
        this.radioSize50 = size50KbRadio;
        this.rowSize50 = size50KbRow;
        this.labelSize50 = size50KbText;
        this.radioSizeAny = sizeOffRadio;
        this.rowSizeAny = sizeOffRow;
        this.toolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        // View.getParent returns a ViewParent, so this cast throws if the parent is not a View,
        // and the result is null while the toolbar has no parent.
        return (View) toolbar.getParent();
    }
}
