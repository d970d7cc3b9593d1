/*
 * Handles clicks on the music settings rows with one listener class, the index fixed at
 * construction choosing the action. Feedback and rating rows log a click event before acting;
 * navigation rows move from the settings destination to a sub-screen and log only when
 * navigateWithDefaults reports success; two rows flip switches and store the new state in the
 * playback preferences; the last branch opens a premium screen. Back navigation goes through the
 * activity's back dispatcher.
 */
package app.rating;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.BannerMode;
import app.analytics.ButtonNameParam;
import app.analytics.PremiumPvSourceEvent;
import app.analytics.PremiumSuccessEvent;
import app.analytics.RatePromptTrigger;
import app.analytics.SettingsClickEvent;
import app.analytics.SourceParam;
import app.coroutines3.PlaybackSettings;
import app.premium.PremiumState;
import kotlin.reflect.KProperty;
import app.ui.common.AppHelpers;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;

public final class MusicSettingsClickListener implements View.OnClickListener {

    public final int index;
    public final MusicSettingsFragment fragment;

    public MusicSettingsClickListener(MusicSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MusicSettingsFragment fragment = this.fragment;
        SettingsClickEvent settingsClickEvent = SettingsClickEvent.INSTANCE;
        // Indexes 3, 4, 7, 8 and 9 share one pattern, differing only in destination and logged
        // trigger; any index above 9 falls to the premium branch.
        switch (this.index) {
            case 0: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                RatePromptTrigger feedback = RatePromptTrigger.Feedback;
                // The click is logged before the feedback call, so it is recorded even if that
                // call fails.
                AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, feedback);
                com.bumptech.glide.c_2.z(fragment.requireContext(), "");
                break;
            }
            case 1: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                // Back is routed through the activity's dispatcher, so registered back callbacks
                // run as for a system back press.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                RatePromptTrigger rate = RatePromptTrigger.Rate;
                AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, rate);
                // The rate sheet goes on the parent fragment manager, so it is added alongside
                // this fragment rather than as its child.
                androidx.fragment.app.FragmentManager activity = fragment.getParentFragmentManager();
                RateSheetHelper.INSTANCE.showRateSheet(activity);
                break;
            }
            case 3: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                // Logging waits for navigateWithDefaults to return true, so a click that does not
                // navigate records no event.
                if (AppHelpers.navigateWithDefaults(fragment, R.id.musicSettingsFragment, R.id.action_musicSettingsFragment_to_musicAudioFilterFragment, null, null, 124)) {
                    RatePromptTrigger filterAudio = RatePromptTrigger.FilterAudio;
                    AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, filterAudio);
                }
                break;
            }
            case 4: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                if (AppHelpers.navigateWithDefaults(fragment, R.id.musicSettingsFragment, R.id.action_musicSettingsFragment_to_resumePlaybackFragment, null, null, 124)) {
                    RatePromptTrigger resumePlayback = RatePromptTrigger.ResumePlayback;
                    AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, resumePlayback);
                }
                break;
            }
            case 5: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                // The old checked state is read before flipping, and both the switch and the
                // options panel follow the new value: VISIBLE (0) when crossfade turns on, GONE
                // (8) when it turns off.
                boolean checked = fragment.getBinding().crossfadeSwitch.isChecked();
                boolean enabled = !checked;
                fragment.getBinding().crossfadeSwitch.setChecked(enabled);
                fragment.getBinding().crossfadeOptions.setVisibility(!checked ? 0 : 8);
                PlaybackSettings playbackSettings = PlaybackSettings.INSTANCE;
                // The new value is stored under "crossfade_enabled" right after the views change,
                // so the screen and the saved setting move together.
                PlaybackSettings.getPlaybackPrefs().edit().putBoolean("crossfade_enabled", enabled).apply();
                break;
            }
            case 6: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                // Same flip-and-store pattern as crossfade, without a dependent panel.
                boolean gaplessEnabled = !fragment.getBinding().gaplessSwitch.isChecked();
                fragment.getBinding().gaplessSwitch.setChecked(gaplessEnabled);
                PlaybackSettings playbackSettings = PlaybackSettings.INSTANCE;
                PlaybackSettings.getPlaybackPrefs().edit().putBoolean("gapless_playback_enabled", gaplessEnabled).apply();
                break;
            }
            case 7: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                if (AppHelpers.navigateWithDefaults(fragment, R.id.musicSettingsFragment, R.id.action_musicSettingsFragment_to_fastForwardRewindTimeFragment, null, null, 124)) {
                    RatePromptTrigger fastForwardRewindTime = RatePromptTrigger.FastForwardRewindTime;
                    AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, fastForwardRewindTime);
                }
                break;
            }
            case 8: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                if (AppHelpers.navigateWithDefaults(fragment, R.id.musicSettingsFragment, R.id.action_musicSettingsFragment_to_musicThemeFragment, null, null, 124)) {
                    RatePromptTrigger themeTrigger = RatePromptTrigger.Theme;
                    AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, themeTrigger);
                }
                break;
            }
            case 9: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                if (AppHelpers.navigateWithDefaults(fragment, R.id.musicSettingsFragment, R.id.action_musicSettingsFragment_to_musicHiddenFilesFragment, null, null, 124)) {
                    RatePromptTrigger hiddenFiles = RatePromptTrigger.HiddenFiles;
                    AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, hiddenFiles);
                }
                break;
            }
            default: {
                KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                // canPurchase holds PremiumState.isPremium(): true routes to the purchased screen,
                // false to the premium screen.
                boolean canPurchase = PremiumState.isPremium();
                boolean navigated = AppHelpers.navigateWithDefaults(fragment, R.id.musicSettingsFragment, !canPurchase ? R.id.action_musicSettingsFragment_to_premiumFragment : R.id.action_musicSettingsFragment_to_premiumPurchasedFragment, null, null, 124);
                if (navigated) {
                    RatePromptTrigger premium = RatePromptTrigger.Premium;
                    AnalyticsLogger.logParam(settingsClickEvent, ButtonNameParam.INSTANCE, premium);
                }
                // Only a navigation to the premium screen, not the purchased one, sets
                // SettingsBanner as the current source and logs PremiumPvSourceEvent with it.
                if (navigated && !canPurchase) {
                    BannerMode bannerMode = PremiumSuccessEvent.currentSource = BannerMode.SettingsBanner;
                    SourceParam sourceParam = SourceParam.instance;
                    AnalyticsLogger.logParam(PremiumPvSourceEvent.instance, sourceParam, bannerMode);
                }
                break;
            }
        }
    }
}
