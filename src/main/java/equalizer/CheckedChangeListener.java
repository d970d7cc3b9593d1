/*
 * Routes a check-state change to one of two screens picked by kind. Kind 0 drives the equalizer
 * on/off switch of an EqualizerSheet, and any kind other than 0 or 1 drives the duration option of
 * a ResumePlaybackFragment. The target is cast to the type its kind expects, so a kind paired with
 * the wrong target fails with ClassCastException on the first change.
 */
package equalizer;


import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.AppGlobals;

import app.flow3.ResumePlaybackJob;

import audio.AudioEffects;

import kotlinx.coroutines.BuildersKt;

import com.google.android.material.chip.Chip;
import com.pelnotra.arcmusic.ui.settings.ResumePlaybackFragment;

import fragments.FragmentTag;

import kotlin.reflect.KProperty;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                EqualizerSheet equalizerSheet = (EqualizerSheet) this.target;
                FragmentTag companion = EqualizerSheet.COMPANION;
                compoundButton.getClass();
                // The enable flag is written as 1 or 0 before any effect work, so the choice
                // persists even when no session or effects exist.
                AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("enable", isChecked ? 1 : 0).apply();
                if (equalizerSheet.equalizerSession != null) {
                    AudioEffects effects = EqualizerSession.o();
                    if (effects != null) {
                        // Turning off disables the effects in one call. Turning on re-applies the
                        // equalizer, reverb preset, virtualizer and bass boost, and only then sets
                        // enabled.
                        if (!isChecked) {
                            effects.disable();
                            return;
                        }
                        effects.applyEqualizer();
                        effects.applyPresetReverb();
                        effects.applyVirtualizer();
                        effects.applyBassBoost();
                        effects.enabled = true;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Material Chip's own forwarding listener (library code merged in here, the field is
                // private to Chip); no app code builds this kind.
                throw new UnsupportedOperationException();
            default:
                ResumePlaybackFragment fragment = (ResumePlaybackFragment) this.target;
                KProperty[] properties = ResumePlaybackFragment.delegatedProperties;
                compoundButton.getClass();
                // A change is dropped while updatingUi is set, before settings have loaded, or
                // when it matches durationSelected, so an unchanged value never relaunches the
                // job.
                if (fragment.updatingUi) {
                    return;
                }
                if (fragment.settingsLoaded && fragment.durationSelected != isChecked) {
                    fragment.durationSelected = isChecked;
                    fragment.updateUi(isChecked, fragment.selectedDuration);
                    // The job runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ResumePlaybackJob(isChecked, fragment, null, 2));
                    return;
                }
                return;
        }
    }
}
