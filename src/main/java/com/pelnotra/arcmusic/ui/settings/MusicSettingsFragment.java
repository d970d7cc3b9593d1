/*
 * Runs the main settings screen. It wires click handlers for the toolbar, the version text and the
 * numbered setting rows. It sets the crossfade controls and the gapless switch from the
 * PlaybackSettings preferences. It then launches four coroutines on the view lifecycle scope and
 * asks PremiumBilling to refresh its state. The controls are given their stored values before the
 * seek bar listener is attached.
 */
package com.pelnotra.arcmusic.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.ScreenType;
import app.coroutines.BaseTask;
import kotlin.ranges.RangesKt;
import com.pelnotra.arcmusic.R;
import app.ui.common.AppHelpers;
import kotlinx.coroutines.BuildersKt;
import app.ui.binding.SettingsBinding;
import app.state.StateHolder;
import equalizer.SeekBarChangeListener;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.library2.ActionLongClickListener;
import app.main.VisibilityMode;
import app.main.VisibilityProvider;
import app.menu.BindingFactory;
import app.premium.PremiumBilling;
import kotlin.reflect.KProperty;
import app.rating.MusicSettingsClickListener;
import app.rating.MusicSettingsCoroutine;
import app.coroutines3.PlaybackSettings;

public final class MusicSettingsFragment extends BaseTask implements VisibilityProvider {
    public static final KProperty[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(MusicSettingsFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicSettingsBinding;", 0)};
    public final VisibilityMode barMode;
    public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 6));
    public final ScreenType screen = ScreenType.Settings;

    public MusicSettingsFragment() {
        super(R.layout.fragment_music_settings);

        this.barMode = VisibilityMode.HIDE;
    }

    @Override
    public final VisibilityMode getVisibilityMode() {
        return this.barMode;
    }

    @Override
    public final ScreenType createTask() {
        return this.screen;
    }

    public final SettingsBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (SettingsBinding) binding.getValue(MusicSettingsFragment.this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().toolbar.setNavigationOnClickListener(new MusicSettingsClickListener(this, 1));

        TextView versionText = getBinding().versionText;
        // The label joins the localized version string with a fixed literal.
        versionText.setText(getString(R.string.version) + ": 1.2.0.108");
        versionText.setOnLongClickListener(new ActionLongClickListener(7, this));
        // Each settingRowN gets a MusicSettingsClickListener built with the same number N.
        getBinding().settingRow3.setOnClickListener(new MusicSettingsClickListener(this, 3));
        getBinding().settingRow4.setOnClickListener(new MusicSettingsClickListener(this, 4));
        getBinding().settingRow5.setOnClickListener(new MusicSettingsClickListener(this, 5));
        getBinding().settingRow6.setOnClickListener(new MusicSettingsClickListener(this, 6));
        getBinding().settingRow7.setOnClickListener(new MusicSettingsClickListener(this, 7));
        getBinding().settingRow8.setOnClickListener(new MusicSettingsClickListener(this, 8));
        getBinding().settingRow9.setOnClickListener(new MusicSettingsClickListener(this, 9));
        getBinding().settingRow10.setOnClickListener(new MusicSettingsClickListener(this, 10));
        getBinding().settingRow0.setOnClickListener(new MusicSettingsClickListener(this, 0));
        getBinding().settingRow2.setOnClickListener(new MusicSettingsClickListener(this, 2));

        // Seek bar progress 0..11 maps to 1..12 seconds of crossfade
        int crossfadeSeconds = RangesKt.coerceIn(PlaybackSettings.getPreferences().getInt("crossfade_duration_seconds", 6), 1, 12);
        getBinding().crossfadeSeekBar.setMax(11);
        getBinding().crossfadeSeekBar.setKeyProgressIncrement(1);
        // For example, a value of 6 seconds sets progress 5.
        getBinding().crossfadeSeekBar.setProgress(crossfadeSeconds - 1);
        // The integer is passed straight to the format string, with no conversion to text first.
        getBinding().crossfadeDurationText.setText(getString(R.string.duration_seconds_short, crossfadeSeconds));

        boolean crossfadeEnabled = PlaybackSettings.getPreferences().getBoolean("crossfade_enabled", false);
        getBinding().crossfadeSwitch.setChecked(crossfadeEnabled);
        // When crossfade is off, the options are GONE, so they also take no layout space.
        getBinding().crossfadeOptions.setVisibility(crossfadeEnabled ? View.VISIBLE : View.GONE);
        // The switch jumps to its stored state without playing its toggle animation.
        getBinding().crossfadeSwitch.jumpDrawablesToCurrentState();

        // The listener is attached after setProgress, so setting the initial progress does not
        // trigger it.
        getBinding().crossfadeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(2, this));
        // Gapless playback is shown as off when nothing is stored.
        getBinding().gaplessSwitch.setChecked(PlaybackSettings.getPreferences().getBoolean("gapless_playback_enabled", false));
        getBinding().gaplessSwitch.jumpDrawablesToCurrentState();

        // All four coroutines run on the view lifecycle scope and are cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicSettingsCoroutine(this, null, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicSettingsCoroutine(this, null, 7));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicSettingsCoroutine(this, null, 5));

        // The refresh is requested before the last coroutine is launched.
        PremiumBilling.INSTANCE.refreshState();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MusicSettingsCoroutine(this, null, 3));
    }
}
