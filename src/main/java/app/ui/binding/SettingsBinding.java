/*
 * Holds the settings screen's views under the names the screen code reads, one field per id,
 * except that two views can each be reached under two names. The root is not stored but taken from
 * the toolbar's parent on each call.
 */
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
 * View binding made by its screen's binding factory from the ids it looks up; the fields carry the
 * names the screen reads (constructor parameters keep the ids).
 */
public final class SettingsBinding implements ViewBinding {
    public final TextView crossfadeDurationText;
    public final LinearLayout crossfadeOptions;
    /**
     * The numbered rows map to ids as follows: 0 feedback, 2 rate, 3 filter audio, 4 resume
     * playback, 5 crossfade, 6 gapless playback, 7 fast forward/rewind, 8 theme, 9 hidden files,
     * 10 premium; the numbers do not follow the parameter order.
     */
    public final LinearLayout settingRow5;
    public final SeekBar crossfadeSeekBar;
    public final MaterialSwitch crossfadeSwitch;
    public final LinearLayout settingRow7;
    public final LinearLayout settingRow0;
    public final LinearLayout settingRow3;
    public final TextView audioFilterSummary;
    public final LinearLayout settingRow6;
    public final MaterialSwitch gaplessSwitch;
    public final LinearLayout settingRow9;
    public final LinearLayout settingRow10;
    public final TextView premiumSubtitle;
    public final TextView premiumTitle;
    public final LinearLayout settingRow2;
    public final LinearLayout settingRow4;
    public final TextView resumePlaybackSummary;
    public final LinearLayout settingRow8;
    public final TextView themeSummary;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView versionText;
    /** The version text under the name its long-press listener reads. */
    public final AppCompatTextView valueInput;
    /** The crossfade duration text under the name the crossfade seek bar's listener reads. */
    public final TextView crossfadeValueText;

    /**
     * Parameters follow the ids in alphabetical order, and eleven LinearLayouts and six TextViews
     * share types, so a call with two of them swapped compiles and binds the wrong row or text.
     */
    public SettingsBinding(
            TextView crossfadeDuration,
            LinearLayout crossfadeDurationRow,
            LinearLayout crossfadeRow,
            SeekBar crossfadeSeekBar,
            MaterialSwitch crossfadeSwitch,
            LinearLayout fastForwardRewindRow,
            LinearLayout feedbackRow,
            LinearLayout filterAudioRow,
            TextView filterAudioSummary,
            LinearLayout gaplessPlaybackRow,
            MaterialSwitch gaplessPlaybackSwitch,
            LinearLayout hiddenFilesRow,
            LinearLayout premiumRow,
            TextView premiumSummary,
            TextView premiumTitle,
            LinearLayout rateRow,
            LinearLayout resumePlaybackRow,
            TextView resumePlaybackSummary,
            LinearLayout themeRow,
            TextView themeSummary,
            MaterialToolbar topToolbar,
            AppCompatTextView versionText) {
        // crossfadeDurationText and crossfadeValueText are the same TextView, so text set through
        // one name shows under the other.
        this.crossfadeDurationText = crossfadeDuration;
        this.crossfadeValueText = crossfadeDuration;
        this.crossfadeOptions = crossfadeDurationRow;
        this.settingRow5 = crossfadeRow;
        this.crossfadeSeekBar = crossfadeSeekBar;
        this.crossfadeSwitch = crossfadeSwitch;
        this.settingRow7 = fastForwardRewindRow;
        this.settingRow0 = feedbackRow;
        this.settingRow3 = filterAudioRow;
        this.audioFilterSummary = filterAudioSummary;
        this.settingRow6 = gaplessPlaybackRow;
        this.gaplessSwitch = gaplessPlaybackSwitch;
        this.settingRow9 = hiddenFilesRow;
        this.settingRow10 = premiumRow;
        this.premiumSubtitle = premiumSummary;
        this.premiumTitle = premiumTitle;
        this.settingRow2 = rateRow;
        this.settingRow4 = resumePlaybackRow;
        this.resumePlaybackSummary = resumePlaybackSummary;
        this.settingRow8 = themeRow;
        this.themeSummary = themeSummary;
        this.toolbar = topToolbar;
        // Likewise, versionText and valueInput share one view, so a listener of the same kind set
        // through either name replaces one set through the other.
        this.versionText = versionText;
        this.valueInput = versionText;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        // Evaluated on each call: null when the toolbar has no parent at that moment, and the cast
        // requires that parent to be a View.
        return (View) toolbar.getParent();
    }
}
