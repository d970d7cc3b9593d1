package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class DurationBinding implements ViewBinding {
    public final MaterialRadioButton duration10sRadio;
    public final LinearLayout duration10sRow;
    public final TextView duration10sText;
    public final MaterialRadioButton duration30sRadio;
    public final LinearLayout duration30sRow;
    public final TextView duration30sText;
    public final MaterialRadioButton duration5sRadio;
    public final LinearLayout duration5sRow;
    public final TextView duration5sText;
    public final MaterialRadioButton duration60sRadio;
    public final LinearLayout duration60sRow;
    public final TextView duration60sText;
    public final MaterialRadioButton durationOffRadio;
    public final LinearLayout durationOffRow;
    public final MaterialRadioButton size100KbRadio;
    public final LinearLayout size100KbRow;
    public final TextView size100KbText;
    public final MaterialRadioButton size300KbRadio;
    public final LinearLayout size300KbRow;
    public final TextView size300KbText;
    public final MaterialRadioButton size500KbRadio;
    public final LinearLayout size500KbRow;
    public final TextView size500KbText;
    public final MaterialRadioButton size50KbRadio;
    public final LinearLayout size50KbRow;
    public final TextView size50KbText;
    public final MaterialRadioButton sizeOffRadio;
    public final LinearLayout sizeOffRow;
    public final MaterialToolbar topToolbar;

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
        this.duration10sRadio = duration10sRadio;
        this.duration10sRow = duration10sRow;
        this.duration10sText = duration10sText;
        this.duration30sRadio = duration30sRadio;
        this.duration30sRow = duration30sRow;
        this.duration30sText = duration30sText;
        this.duration5sRadio = duration5sRadio;
        this.duration5sRow = duration5sRow;
        this.duration5sText = duration5sText;
        this.duration60sRadio = duration60sRadio;
        this.duration60sRow = duration60sRow;
        this.duration60sText = duration60sText;
        this.durationOffRadio = durationOffRadio;
        this.durationOffRow = durationOffRow;
        this.size100KbRadio = size100KbRadio;
        this.size100KbRow = size100KbRow;
        this.size100KbText = size100KbText;
        this.size300KbRadio = size300KbRadio;
        this.size300KbRow = size300KbRow;
        this.size300KbText = size300KbText;
        this.size500KbRadio = size500KbRadio;
        this.size500KbRow = size500KbRow;
        this.size500KbText = size500KbText;
        this.size50KbRadio = size50KbRadio;
        this.size50KbRow = size50KbRow;
        this.size50KbText = size50KbText;
        this.sizeOffRadio = sizeOffRadio;
        this.sizeOffRow = sizeOffRow;
        this.topToolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) topToolbar.getParent();
    }
}
