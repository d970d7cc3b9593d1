package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class DurationBinding implements ViewBinding {
    public final MaterialRadioButton radioDuration10; // view duration10sRadio
    public final LinearLayout rowDuration10; // view duration10sRow
    public final TextView labelDuration10; // view duration10sText
    public final MaterialRadioButton radioDuration30; // view duration30sRadio
    public final LinearLayout rowDuration30; // view duration30sRow
    public final TextView labelDuration30; // view duration30sText
    public final MaterialRadioButton radioDuration5; // view duration5sRadio
    public final LinearLayout rowDuration5; // view duration5sRow
    public final TextView labelDuration5; // view duration5sText
    public final MaterialRadioButton radioDuration60; // view duration60sRadio
    public final LinearLayout rowDuration60; // view duration60sRow
    public final TextView labelDuration60; // view duration60sText
    public final MaterialRadioButton radioDurationAny; // view durationOffRadio
    public final LinearLayout rowDurationAny; // view durationOffRow
    public final MaterialRadioButton radioSize100; // view size100KbRadio
    public final LinearLayout rowSize100; // view size100KbRow
    public final TextView labelSize100; // view size100KbText
    public final MaterialRadioButton radioSize300; // view size300KbRadio
    public final LinearLayout rowSize300; // view size300KbRow
    public final TextView labelSize300; // view size300KbText
    public final MaterialRadioButton radioSize500; // view size500KbRadio
    public final LinearLayout rowSize500; // view size500KbRow
    public final TextView labelSize500; // view size500KbText
    public final MaterialRadioButton radioSize50; // view size50KbRadio
    public final LinearLayout rowSize50; // view size50KbRow
    public final TextView labelSize50; // view size50KbText
    public final MaterialRadioButton radioSizeAny; // view sizeOffRadio
    public final LinearLayout rowSizeAny; // view sizeOffRow
    public final MaterialToolbar toolbar; // view topToolbar

    public DurationBinding(
            MaterialRadioButton radioDuration10,
            LinearLayout rowDuration10,
            TextView labelDuration10,
            MaterialRadioButton radioDuration30,
            LinearLayout rowDuration30,
            TextView labelDuration30,
            MaterialRadioButton radioDuration5,
            LinearLayout rowDuration5,
            TextView labelDuration5,
            MaterialRadioButton radioDuration60,
            LinearLayout rowDuration60,
            TextView labelDuration60,
            MaterialRadioButton radioDurationAny,
            LinearLayout rowDurationAny,
            MaterialRadioButton radioSize100,
            LinearLayout rowSize100,
            TextView labelSize100,
            MaterialRadioButton radioSize300,
            LinearLayout rowSize300,
            TextView labelSize300,
            MaterialRadioButton radioSize500,
            LinearLayout rowSize500,
            TextView labelSize500,
            MaterialRadioButton radioSize50,
            LinearLayout rowSize50,
            TextView labelSize50,
            MaterialRadioButton radioSizeAny,
            LinearLayout rowSizeAny,
            MaterialToolbar toolbar) {
        this.radioDuration10 = radioDuration10;
        this.rowDuration10 = rowDuration10;
        this.labelDuration10 = labelDuration10;
        this.radioDuration30 = radioDuration30;
        this.rowDuration30 = rowDuration30;
        this.labelDuration30 = labelDuration30;
        this.radioDuration5 = radioDuration5;
        this.rowDuration5 = rowDuration5;
        this.labelDuration5 = labelDuration5;
        this.radioDuration60 = radioDuration60;
        this.rowDuration60 = rowDuration60;
        this.labelDuration60 = labelDuration60;
        this.radioDurationAny = radioDurationAny;
        this.rowDurationAny = rowDurationAny;
        this.radioSize100 = radioSize100;
        this.rowSize100 = rowSize100;
        this.labelSize100 = labelSize100;
        this.radioSize300 = radioSize300;
        this.rowSize300 = rowSize300;
        this.labelSize300 = labelSize300;
        this.radioSize500 = radioSize500;
        this.rowSize500 = rowSize500;
        this.labelSize500 = labelSize500;
        this.radioSize50 = radioSize50;
        this.rowSize50 = rowSize50;
        this.labelSize50 = labelSize50;
        this.radioSizeAny = radioSizeAny;
        this.rowSizeAny = rowSizeAny;
        this.toolbar = toolbar;
    }

    /** The layout root is not kept; it is the parent of toolbar. */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
