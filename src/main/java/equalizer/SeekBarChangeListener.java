/*
 * One seek bar listener shared by several screens, with kind choosing the target and behaviour.
 * Kind 0 serves the equalizer sheet's bass boost and virtualizer bars, 1 the external player's
 * position bar, 2 the crossfade duration in music settings, 3 a ResultDispatcher, and any other
 * value the theme preview blur. The target is cast on each callback, so kind and target must
 * match. Kinds 0 to 2 react only to user changes, while kind 3 and the default also handle
 * programmatic ones.
 */
package equalizer;

import android.content.SharedPreferences;

import android.widget.SeekBar;

import app.coroutines.AppGlobals;

import app.coroutines.ResultDispatcher;

import app.coroutines3.PlaybackSettings;

import app.audio.AudioPlayerViewModel;

import databinding.ExternalPlayerBinding;

import audio.AudioEffects;

import collections.CollectionUtils;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;

import fragments.FragmentTag;

import datastore.PreferencesDataStoreKt;

import runtime.NullSafeEquals;

import kotlin.reflect.KProperty;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void equalizerStartTracking(SeekBar seekBar) {
    }

    private final void equalizerStopTracking(SeekBar seekBar) {
    }

    private final void crossfadeStartTracking(SeekBar seekBar) {
    }

    private final void crossfadeStopTracking(SeekBar seekBar) {
    }

    private final void dispatcherStartTracking(SeekBar seekBar) {
    }

    private final void dispatcherStopTracking(SeekBar seekBar) {
    }

    private final void themePreviewStartTracking(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Integer num = null;
        // Every kind outside 0 to 3 falls into default, so a new kind must get its own case.
        switch (this.kind) {
            case 0:
                EqualizerSheet equalizerSheet = (EqualizerSheet) this.target;
                // Changes from setProgress are ignored, which lets the sheet restore values
                // without writing preferences.
                if (fromUser) {
                    // The two bars are told apart by view id; any other id, or a null bar, is
                    // ignored.
                    if (seekBar != null) {
                        num = Integer.valueOf(seekBar.getId());
                    }
                    if (num != null) {
                        if (num.intValue() != R.id.eqBassBoostSeekbar) {
                            if (num != null && num.intValue() == R.id.eqVirtualizerSeekbar) {
                                // Virtualizer progress is saved raw and shown divided by 10, so
                                // 455 shows 45.
                                AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("virtualizer", progress).apply();
                                FragmentTag companion = EqualizerSheet.COMPANION;
                                equalizerSheet.getBinding().secondLabel.setText(String.valueOf(progress / 10));
                                // With the switch off, a drag turns it on instead. The sheet's
                                // toggle listener then saves enable and applies every effect, this
                                // one included.
                                if (equalizerSheet.getBinding().switchControl.isChecked()) {
                                    if (equalizerSheet.equalizerSession != null) {
                                        AudioEffects effects = EqualizerSession.o();
                                        if (effects != null) {
                                            effects.applyVirtualizer();
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                equalizerSheet.getBinding().switchControl.setChecked(true);
                                return;
                            }
                            return;
                        }
                        // Bass boost follows the same save, label and apply-or-enable steps as the
                        // virtualizer branch.
                        AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("bassboost", progress).apply();
                        FragmentTag companion = EqualizerSheet.COMPANION;
                        equalizerSheet.getBinding().label.setText(String.valueOf(progress / 10));
                        if (equalizerSheet.getBinding().switchControl.isChecked()) {
                            if (equalizerSheet.equalizerSession != null) {
                                AudioEffects effects2 = EqualizerSession.o();
                                if (effects2 != null) {
                                    effects2.applyBassBoost();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        equalizerSheet.getBinding().switchControl.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (fromUser) {
                    // While the user drags, the position label previews the target time; the
                    // actual seek waits for onStopTrackingTouch. binding must be initialised
                    // first, or throwUninitialized is called.
                    ExternalPlayerBinding binding = ((ExternalAudioPlayerActivity) this.target).binding;
                    if (binding != null) {
                        binding.position.setText(PreferencesDataStoreKt.formatDuration(true, progress));
                        return;
                    } else {
                        NullSafeEquals.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2:
                if (fromUser) {
                    // Progress is zero-based, so 0 means 1 second and 4 means 5. The stored value
                    // is clamped to 1..12, while the label shows the unclamped count.
                    int seconds = progress + 1;
                    Object[] objArr = {seconds};
                    MusicSettingsFragment fragment = (MusicSettingsFragment) this.target;
                    KProperty[] properties = MusicSettingsFragment.delegatedProperties;
                    fragment.getBinding().crossfadeValueText.setText(fragment.getString(com.pelnotra.arcmusic.R.string.duration_seconds_short, objArr));
                    PlaybackSettings playbackSettings = PlaybackSettings.INSTANCE;
                    SharedPreferences prefs = PlaybackSettings.getPlaybackPrefs();
                    prefs.getClass();
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.getClass();
                    edit.putInt("crossfade_duration_seconds", CollectionUtils.coerceIn(seconds, 1, 12));
                    edit.apply();
                    return;
                }
                return;
            case 3:
                ((ResultDispatcher) this.target).onProgress(progress);
                return;
            default:
                MusicThemeImagePreviewFragment musicThemeImagePreviewFragment = (MusicThemeImagePreviewFragment) this.target;
                // Blur is clamped to 0..50 before it is stored and shown.
                musicThemeImagePreviewFragment.blurLevel = CollectionUtils.coerceIn(progress, 0, 50);
                musicThemeImagePreviewFragment.getBinding().blurValueText.setText(String.valueOf(musicThemeImagePreviewFragment.blurLevel));
                // refreshPreview receives true for programmatic changes and false during a drag;
                // onStopTrackingTouch sends true once the drag ends.
                MusicThemeImagePreviewFragment.refreshPreview(musicThemeImagePreviewFragment, !fromUser);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((ExternalAudioPlayerActivity) this.target).isLoading = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                // Equalizer bars need no start or stop handling, since all work happens per
                // progress change.
                return;
            case 1:
                ExternalAudioPlayerActivity externalAudioPlayerActivity = (ExternalAudioPlayerActivity) this.target;
                externalAudioPlayerActivity.isLoading = false;
                AudioPlayerViewModel viewModel = externalAudioPlayerActivity.getViewModel();
                // A null bar gives position 0, and only non-negative positions are passed to
                // seekTo.
                long progress = seekBar != null ? seekBar.getProgress() : 0;
                if (progress >= 0) {
                    viewModel.playback.seekTo(progress);
                    return;
                } else {
                    viewModel.getClass();
                    return;
                }
            case 2:
            // Crossfade and dispatcher values are handled on each change, so release needs no
            // extra work.
            case 3:
                return;
            default:
                MusicThemeImagePreviewFragment.refreshPreview((MusicThemeImagePreviewFragment) this.target, true);
                return;
        }
    }
}
