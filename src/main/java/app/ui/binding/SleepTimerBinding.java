/*
 * Holds the sleep timer screen's views: a radio button and a row for each of six durations, an
 * enable switch with its row, the duration section with its header, and the toolbar. Fields use
 * the names the screen reads, and the root is found as the toolbar's parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class SleepTimerBinding implements ViewBinding {
    /**
     * Field order follows the ids sorted as text, which puts 10 before 1 and 5 after 30; each name
     * spells out the minutes in its id.
     */
    public final MaterialRadioButton tenMinuteRadio;
    public final LinearLayout tenMinuteRow;
    public final MaterialRadioButton oneMinuteRadio;
    public final LinearLayout oneMinuteRow;
    public final MaterialRadioButton twentyMinuteRadio;
    public final LinearLayout twentyMinuteRow;
    public final MaterialRadioButton thirtyMinuteRadio;
    public final LinearLayout thirtyMinuteRow;
    public final MaterialRadioButton fiveMinuteRadio;
    public final LinearLayout fiveMinuteRow;
    public final MaterialRadioButton sixtyMinuteRadio;
    public final LinearLayout sixtyMinuteRow;
    public final LinearLayout enableRow;
    public final MaterialSwitch enableSwitch;
    public final LinearLayout durationGroup;
    public final TextView durationHeader;
    public final MaterialToolbar toolbar;

    /**
     * Six radio buttons and eight LinearLayouts share types, so two passed in swapped still
     * compile but bind, for example, the 5-minute radio button under tenMinuteRadio.
     */
    public SleepTimerBinding(
            MaterialRadioButton option10MinutesRadio,
            LinearLayout option10MinutesRow,
            MaterialRadioButton option1MinuteRadio,
            LinearLayout option1MinuteRow,
            MaterialRadioButton option20MinutesRadio,
            LinearLayout option20MinutesRow,
            MaterialRadioButton option30MinutesRadio,
            LinearLayout option30MinutesRow,
            MaterialRadioButton option5MinutesRadio,
            LinearLayout option5MinutesRow,
            MaterialRadioButton option60MinutesRadio,
            LinearLayout option60MinutesRow,
            LinearLayout resumePlaybackCard,
            MaterialSwitch resumePlaybackSwitch,
            LinearLayout thresholdSection,
            TextView thresholdTitle,
            MaterialToolbar topToolbar) {
        this.tenMinuteRadio = option10MinutesRadio;
        this.tenMinuteRow = option10MinutesRow;
        this.oneMinuteRadio = option1MinuteRadio;
        this.oneMinuteRow = option1MinuteRow;
        this.twentyMinuteRadio = option20MinutesRadio;
        this.twentyMinuteRow = option20MinutesRow;
        this.thirtyMinuteRadio = option30MinutesRadio;
        this.thirtyMinuteRow = option30MinutesRow;
        this.fiveMinuteRadio = option5MinutesRadio;
        this.fiveMinuteRow = option5MinutesRow;
        this.sixtyMinuteRadio = option60MinutesRadio;
        this.sixtyMinuteRow = option60MinutesRow;
        // The ids of these four differ from the field names: resumePlaybackCard and
        // resumePlaybackSwitch become enableRow and enableSwitch, and thresholdSection and
        // thresholdTitle become durationGroup and durationHeader.
        this.enableRow = resumePlaybackCard;
        this.enableSwitch = resumePlaybackSwitch;
        this.durationGroup = thresholdSection;
        this.durationHeader = thresholdTitle;
        this.toolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        // Computed on each call from the toolbar's current parent; null when detached, and the
        // cast needs a View parent.
        return (View) toolbar.getParent();
    }
}
