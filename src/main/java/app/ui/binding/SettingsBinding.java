package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding made by its screen's binding factory; fields carry the names the
 * screen's code reads; a field named otherwise than its view notes the view id.
 */
public final class SettingsBinding implements ViewBinding {
    public final TextView crossfadeDurationText; // view crossfadeDuration
    public final LinearLayout crossfadeOptions; // view crossfadeDurationRow
    public final LinearLayout settingRow5; // view crossfadeRow
    public final SeekBar crossfadeSeekBar;
    public final MaterialSwitch crossfadeSwitch;
    public final LinearLayout settingRow7; // view fastForwardRewindRow
    public final LinearLayout settingRow0; // view feedbackRow
    public final LinearLayout settingRow3; // view filterAudioRow
    public final TextView audioFilterSummary; // view filterAudioSummary
    public final LinearLayout settingRow6; // view gaplessPlaybackRow
    public final MaterialSwitch gaplessSwitch; // view gaplessPlaybackSwitch
    public final LinearLayout settingRow9; // view hiddenFilesRow
    public final LinearLayout settingRow10; // view premiumRow
    public final TextView premiumSubtitle; // view premiumSummary
    public final TextView premiumTitle;
    public final LinearLayout settingRow2; // view rateRow
    public final LinearLayout settingRow4; // view resumePlaybackRow
    public final TextView resumePlaybackSummary;
    public final LinearLayout settingRow8; // view themeRow
    public final TextView themeSummary;
    public final MaterialToolbar toolbar; // view topToolbar
    public final AppCompatTextView versionText;

    public SettingsBinding(
            TextView crossfadeDurationText,
            LinearLayout crossfadeOptions,
            LinearLayout settingRow5,
            SeekBar crossfadeSeekBar,
            MaterialSwitch crossfadeSwitch,
            LinearLayout settingRow7,
            LinearLayout settingRow0,
            LinearLayout settingRow3,
            TextView audioFilterSummary,
            LinearLayout settingRow6,
            MaterialSwitch gaplessSwitch,
            LinearLayout settingRow9,
            LinearLayout settingRow10,
            TextView premiumSubtitle,
            TextView premiumTitle,
            LinearLayout settingRow2,
            LinearLayout settingRow4,
            TextView resumePlaybackSummary,
            LinearLayout settingRow8,
            TextView themeSummary,
            MaterialToolbar toolbar,
            AppCompatTextView versionText) {
        this.crossfadeDurationText = crossfadeDurationText;
        this.crossfadeOptions = crossfadeOptions;
        this.settingRow5 = settingRow5;
        this.crossfadeSeekBar = crossfadeSeekBar;
        this.crossfadeSwitch = crossfadeSwitch;
        this.settingRow7 = settingRow7;
        this.settingRow0 = settingRow0;
        this.settingRow3 = settingRow3;
        this.audioFilterSummary = audioFilterSummary;
        this.settingRow6 = settingRow6;
        this.gaplessSwitch = gaplessSwitch;
        this.settingRow9 = settingRow9;
        this.settingRow10 = settingRow10;
        this.premiumSubtitle = premiumSubtitle;
        this.premiumTitle = premiumTitle;
        this.settingRow2 = settingRow2;
        this.settingRow4 = settingRow4;
        this.resumePlaybackSummary = resumePlaybackSummary;
        this.settingRow8 = settingRow8;
        this.themeSummary = themeSummary;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }

    /** The layout root is not kept; it is the parent of toolbar. */
    @Override
    public View getRoot() {
        return (View) toolbar.getParent();
    }
}
