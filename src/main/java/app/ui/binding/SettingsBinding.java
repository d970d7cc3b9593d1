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
 * View binding made by its screen's binding factory; each field is the view with the id of its
 * name.
 */
public final class SettingsBinding implements ViewBinding {
    public final TextView crossfadeDuration;
    public final LinearLayout crossfadeDurationRow;
    public final LinearLayout crossfadeRow;
    public final SeekBar crossfadeSeekBar;
    public final MaterialSwitch crossfadeSwitch;
    public final LinearLayout fastForwardRewindRow;
    public final LinearLayout feedbackRow;
    public final LinearLayout filterAudioRow;
    public final TextView filterAudioSummary;
    public final LinearLayout gaplessPlaybackRow;
    public final MaterialSwitch gaplessPlaybackSwitch;
    public final LinearLayout hiddenFilesRow;
    public final LinearLayout premiumRow;
    public final TextView premiumSummary;
    public final TextView premiumTitle;
    public final LinearLayout rateRow;
    public final LinearLayout resumePlaybackRow;
    public final TextView resumePlaybackSummary;
    public final LinearLayout themeRow;
    public final TextView themeSummary;
    public final MaterialToolbar topToolbar;
    public final AppCompatTextView versionText;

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
        this.crossfadeDuration = crossfadeDuration;
        this.crossfadeDurationRow = crossfadeDurationRow;
        this.crossfadeRow = crossfadeRow;
        this.crossfadeSeekBar = crossfadeSeekBar;
        this.crossfadeSwitch = crossfadeSwitch;
        this.fastForwardRewindRow = fastForwardRewindRow;
        this.feedbackRow = feedbackRow;
        this.filterAudioRow = filterAudioRow;
        this.filterAudioSummary = filterAudioSummary;
        this.gaplessPlaybackRow = gaplessPlaybackRow;
        this.gaplessPlaybackSwitch = gaplessPlaybackSwitch;
        this.hiddenFilesRow = hiddenFilesRow;
        this.premiumRow = premiumRow;
        this.premiumSummary = premiumSummary;
        this.premiumTitle = premiumTitle;
        this.rateRow = rateRow;
        this.resumePlaybackRow = resumePlaybackRow;
        this.resumePlaybackSummary = resumePlaybackSummary;
        this.themeRow = themeRow;
        this.themeSummary = themeSummary;
        this.topToolbar = topToolbar;
        this.versionText = versionText;
    }

    /** The layout root is not kept; it is the parent of topToolbar. */
    @Override
    public View getRoot() {
        return (View) topToolbar.getParent();
    }
}
