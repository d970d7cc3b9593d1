/*
 * Collects values from settings flows and writes them into the music settings views; the index
 * fixed at construction decides which value type is expected and which views change. Index 0 sets
 * the audio filter summary from a string, 1 switches the premium title and subtitle on a boolean,
 * 2 formats the resume-playback summary, and any other index renders the theme summary from a
 * MusicAppearanceState. emit never suspends and always returns Unit.
 */
package app.rating;

import android.content.Context;
import android.widget.TextView;

import app.background.AppBackgroundSettings;
import app.background.ImageFileSource;
import app.coroutines3.MusicPrefsHelper;
import app.coroutines3.ResumePlaybackSettings;
import app.coroutines3.SleepTimerDuration;
import app.theme4.StoredThemeState;
import app.theme4.ThemeMode;
import app.theme4.ThemeOptions;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

public final class MusicSettingsBinder implements FlowCollector {

    public final int index;
    public final MusicSettingsFragment fragment;

    public MusicSettingsBinder(MusicSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each branch casts value to its expected type, so a collector attached to a flow of
        // another type fails with ClassCastException.
        switch (this.index) {
            case 0: {
                String str = (String) value;
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                this.fragment.getBinding().audioFilterSummary.setText(str);
                break;
            }
            case 1: {
                // Unboxing means a null emission here throws NullPointerException.
                boolean isPremium = (Boolean) value;
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                this.fragment.getBinding().premiumTitle.setText(isPremium ? R.string.premium : R.string.go_premium);
                this.fragment.getBinding().premiumSubtitle.setText(isPremium ? R.string.you_are_premium : R.string.access_all_premium_features);
                break;
            }
            case 2: {
                ResumePlaybackSettings resumePlaybackSettings = (ResumePlaybackSettings) value;
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                TextView textView = this.fragment.getBinding().resumePlaybackSummary;
                Context context = this.fragment.requireContext();
                boolean enabled = resumePlaybackSettings.enabled;
                MusicPrefsHelper prefsHelper = SleepTimerDuration.Companion;
                int minDurationSeconds = resumePlaybackSettings.minDurationSeconds;
                // The stored seconds go through getMinuteOption, so the summary reflects the
                // option it returns rather than minDurationSeconds itself.
                SleepTimerDuration sleepTimerDuration = MusicPrefsHelper.getMinuteOption(minDurationSeconds);
                // The plain resume text is the fallback, shown as is when resume playback is
                // disabled.
                String string = context.getString(R.string.resume_audio_from_last_position);
                if (enabled) {
                    Object[] args = new Object[1];
                    // The option's minutes value divided by 60 with integer division gives the
                    // count; for 120 that is 2, which both picks the plural form and fills the
                    // placeholder.
                    int minute = sleepTimerDuration.minutes / 60;
                    args[0] = minute;
                    string = context.getResources().getQuantityString(R.plurals.audio_longer_than_minutes, minute, args);
                }
                textView.setText(string);
                break;
            }
            default: {
                MusicAppearanceState musicAppearanceState = (MusicAppearanceState) value;
                AppBackgroundSettings appBackgroundSettings = musicAppearanceState.background;
                boolean customized = false;
                // Customization is shown only when the active background is an image file and a
                // reusable image path exists; either condition alone falls through to the theme
                // label.
                if ((appBackgroundSettings.activeSource instanceof ImageFileSource) && musicAppearanceState.reusableImageFilePath != null) {
                    customized = true;
                }
                if (customized) {
                    KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                    this.fragment.getBinding().themeSummary.setText(R.string.customization);
                } else {
                    KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                    TextView textView2 = this.fragment.getBinding().themeSummary;
                    List baseOptions = ThemeOptions.baseOptions;
                    StoredThemeState theme = musicAppearanceState.theme;
                    ThemeMode themeMode = theme.mode;
                    int palette = theme.palette;
                    // Dark is the fallback label, kept for palette 0 in dark mode and for any
                    // palette value not matched below.
                    int label = R.string.dark_theme;
                    if (palette == 0 && themeMode == ThemeMode.FOLLOW_SYSTEM) {
                        label = R.string.follow_system;
                    } else if (palette == 0 && themeMode == ThemeMode.LIGHT) {
                        label = R.string.light_theme;
                    } else if (palette != 0 || themeMode != ThemeMode.DARK) {
                        if (palette == 7) {
                            label = R.string.pure_black_theme;
                        } else if (palette == 1) {
                            label = R.string.blue;
                        } else if (palette == 2) {
                            label = R.string.green;
                        } else if (palette == 3) {
                            label = R.string.red;
                        } else if (palette == 4) {
                            label = R.string.purple;
                        } else if (palette == 5) {
                            label = R.string.cyan;
                        } else if (palette == 6) {
                            label = R.string.orange;
                        }
                    }
                    textView2.setText(label);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
