package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class SleepTimerBinding implements ViewBinding {
    public final MaterialRadioButton option10MinutesRadio;
    public final LinearLayout option10MinutesRow;
    public final MaterialRadioButton option1MinuteRadio;
    public final LinearLayout option1MinuteRow;
    public final MaterialRadioButton option20MinutesRadio;
    public final LinearLayout option20MinutesRow;
    public final MaterialRadioButton option30MinutesRadio;
    public final LinearLayout option30MinutesRow;
    public final MaterialRadioButton option5MinutesRadio;
    public final LinearLayout option5MinutesRow;
    public final MaterialRadioButton option60MinutesRadio;
    public final LinearLayout option60MinutesRow;
    public final LinearLayout resumePlaybackCard;
    public final MaterialSwitch resumePlaybackSwitch;
    public final LinearLayout thresholdSection;
    public final TextView thresholdTitle;
    public final MaterialToolbar topToolbar;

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
        this.option10MinutesRadio = option10MinutesRadio;
        this.option10MinutesRow = option10MinutesRow;
        this.option1MinuteRadio = option1MinuteRadio;
        this.option1MinuteRow = option1MinuteRow;
        this.option20MinutesRadio = option20MinutesRadio;
        this.option20MinutesRow = option20MinutesRow;
        this.option30MinutesRadio = option30MinutesRadio;
        this.option30MinutesRow = option30MinutesRow;
        this.option5MinutesRadio = option5MinutesRadio;
        this.option5MinutesRow = option5MinutesRow;
        this.option60MinutesRadio = option60MinutesRadio;
        this.option60MinutesRow = option60MinutesRow;
        this.resumePlaybackCard = resumePlaybackCard;
        this.resumePlaybackSwitch = resumePlaybackSwitch;
        this.thresholdSection = thresholdSection;
        this.thresholdTitle = thresholdTitle;
        this.topToolbar = topToolbar;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) topToolbar.getParent();
    }
}
