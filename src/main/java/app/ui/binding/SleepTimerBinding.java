package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class SleepTimerBinding implements ViewBinding {
    public final MaterialRadioButton tenMinuteRadio; // view option10MinutesRadio
    public final LinearLayout tenMinuteRow; // view option10MinutesRow
    public final MaterialRadioButton oneMinuteRadio; // view option1MinuteRadio
    public final LinearLayout oneMinuteRow; // view option1MinuteRow
    public final MaterialRadioButton twentyMinuteRadio; // view option20MinutesRadio
    public final LinearLayout twentyMinuteRow; // view option20MinutesRow
    public final MaterialRadioButton thirtyMinuteRadio; // view option30MinutesRadio
    public final LinearLayout thirtyMinuteRow; // view option30MinutesRow
    public final MaterialRadioButton fiveMinuteRadio; // view option5MinutesRadio
    public final LinearLayout fiveMinuteRow; // view option5MinutesRow
    public final MaterialRadioButton sixtyMinuteRadio; // view option60MinutesRadio
    public final LinearLayout sixtyMinuteRow; // view option60MinutesRow
    public final LinearLayout enableRow; // view resumePlaybackCard
    public final MaterialSwitch enableSwitch; // view resumePlaybackSwitch
    public final LinearLayout durationGroup; // view thresholdSection
    public final TextView durationHeader; // view thresholdTitle
    public final MaterialToolbar toolbar; // view topToolbar

    public SleepTimerBinding(
            MaterialRadioButton tenMinuteRadio,
            LinearLayout tenMinuteRow,
            MaterialRadioButton oneMinuteRadio,
            LinearLayout oneMinuteRow,
            MaterialRadioButton twentyMinuteRadio,
            LinearLayout twentyMinuteRow,
            MaterialRadioButton thirtyMinuteRadio,
            LinearLayout thirtyMinuteRow,
            MaterialRadioButton fiveMinuteRadio,
            LinearLayout fiveMinuteRow,
            MaterialRadioButton sixtyMinuteRadio,
            LinearLayout sixtyMinuteRow,
            LinearLayout enableRow,
            MaterialSwitch enableSwitch,
            LinearLayout durationGroup,
            TextView durationHeader,
            MaterialToolbar toolbar) {
        this.tenMinuteRadio = tenMinuteRadio;
        this.tenMinuteRow = tenMinuteRow;
        this.oneMinuteRadio = oneMinuteRadio;
        this.oneMinuteRow = oneMinuteRow;
        this.twentyMinuteRadio = twentyMinuteRadio;
        this.twentyMinuteRow = twentyMinuteRow;
        this.thirtyMinuteRadio = thirtyMinuteRadio;
        this.thirtyMinuteRow = thirtyMinuteRow;
        this.fiveMinuteRadio = fiveMinuteRadio;
        this.fiveMinuteRow = fiveMinuteRow;
        this.sixtyMinuteRadio = sixtyMinuteRadio;
        this.sixtyMinuteRow = sixtyMinuteRow;
        this.enableRow = enableRow;
        this.enableSwitch = enableSwitch;
        this.durationGroup = durationGroup;
        this.durationHeader = durationHeader;
        this.toolbar = toolbar;
    }

    /** The layout root is not kept; it is the parent of toolbar. */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
