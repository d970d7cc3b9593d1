/*
 * Runs a filter screen with two radio groups: a minimum duration of any, 5, 10, 30 or 60 seconds,
 * and a minimum size of any, 50, 100, 300 or 500 KB. A value of 0 stands for "any". The fragment
 * keeps a saved pair and a current pair of thresholds. Clicks change only the current pair, and
 * updateRadioButtons redraws the radios from that pair. All five values are written to the
 * instance state. When the view is recreated with the initialized flag set, they are restored
 * directly. Otherwise a coroutine is launched on the view lifecycle scope.
 */
package com.pelnotra.arcmusic.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.ScreenType;
import app.coroutines.BackCallback;
import app.coroutines.BaseTask;
import com.pelnotra.arcmusic.R;
import app.ui.common.AppHelpers;
import kotlinx.coroutines.BuildersKt;
import app.ui.binding.DurationBinding;
import app.state.StateHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.main.VisibilityMode;
import app.main.VisibilityProvider;
import app.menu.BindingFactory;
import app.playback3.TaskContinuation;
import kotlin.reflect.KProperty;
import app.rating.AudioFilterClickListener;

public final class MusicAudioFilterFragment extends BaseTask implements VisibilityProvider {
    public static final KProperty[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(MusicAudioFilterFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicAudioFilterBinding;", 0)};
    public final VisibilityMode barMode;
    /**
     * Holds the duration threshold the radios show, where 0 checks the "any" row. It is changed
     * through selectDurationFilter.
     */
    public int currentMinDurationSeconds;
    /**
     * Holds the size threshold the radios show in KB, where 0 checks the "any" row.
     */
    public int currentMinSizeKb;
    /**
     * Stays false until values are restored or loaded. Until then selectDurationFilter and
     * selectSizeFilter ignore clicks.
     */
    public boolean initialized;
    /**
     * Kept apart from the current value. In this class it is only written to the instance state
     * and read back from it.
     */
    public int savedMinDurationSeconds;
    public int savedMinSizeKb;
    public final ScreenType screen = ScreenType.FilterAudio;
    public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 3));
    public boolean filtersApplied;

    public MusicAudioFilterFragment() {
        super(R.layout.fragment_music_audio_filter);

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

    public final DurationBinding getBinding() {
        KProperty kProperty = delegatedProperties[0];
        return (DurationBinding) binding.getValue(MusicAudioFilterFragment.this, kProperty);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The flag is saved together with the four values, so a bundle written before
        // initialization is not mistaken for real state on restore.
        outState.putBoolean("is_initialized", this.initialized);
        outState.putInt("saved_min_duration_seconds", this.savedMinDurationSeconds);
        outState.putInt("saved_min_size_kb", this.savedMinSizeKb);
        outState.putInt("current_min_duration_seconds", this.currentMinDurationSeconds);
        outState.putInt("current_min_size_kb", this.currentMinSizeKb);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().toolbar.setNavigationOnClickListener(new AudioFilterClickListener(this, 6));

        // The callback is tied to the view lifecycle owner, so the dispatcher removes it when the
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackCallback(this, 8, false));

        Context context = requireContext();

        // The thresholds shown in these labels must match the values tested in updateRadioButtons
        // and selectDurationFilter.
        getBinding().labelDuration5.setText(context.getString(R.string.duration_less_than_seconds, String.valueOf(5)));
        getBinding().labelDuration10.setText(context.getString(R.string.duration_less_than_seconds, String.valueOf(10)));
        getBinding().labelDuration30.setText(context.getString(R.string.duration_less_than_seconds, String.valueOf(30)));
        getBinding().labelDuration60.setText(context.getString(R.string.duration_less_than_seconds, String.valueOf(60)));


        // Each row gets its own listener instance, built with this fragment and a distinct
        // integer.
        getBinding().rowDurationAny.setOnClickListener(new AudioFilterClickListener(this, 0));
        getBinding().rowDuration5.setOnClickListener(new AudioFilterClickListener(this, 2));
        getBinding().rowDuration10.setOnClickListener(new AudioFilterClickListener(this, 3));
        getBinding().rowDuration30.setOnClickListener(new AudioFilterClickListener(this, 4));
        getBinding().rowDuration60.setOnClickListener(new AudioFilterClickListener(this, 5));

        context = requireContext();

        getBinding().labelSize50.setText(context.getString(R.string.size_less_than_kb, String.valueOf(50)));
        getBinding().labelSize100.setText(context.getString(R.string.size_less_than_kb, String.valueOf(100)));
        getBinding().labelSize300.setText(context.getString(R.string.size_less_than_kb, String.valueOf(300)));
        getBinding().labelSize500.setText(context.getString(R.string.size_less_than_kb, String.valueOf(500)));

        getBinding().rowSize50.setOnClickListener(new AudioFilterClickListener(this, 7));
        getBinding().rowSize100.setOnClickListener(new AudioFilterClickListener(this, 8));
        getBinding().rowSize300.setOnClickListener(new AudioFilterClickListener(this, 9));
        getBinding().rowSize500.setOnClickListener(new AudioFilterClickListener(this, 10));
        getBinding().rowSizeAny.setOnClickListener(new AudioFilterClickListener(this, 1));

        // Values are restored only when a bundle exists and its flag is true. For example, if the
        // screen is recreated before initialization finished, the saved flag is false and the code
        // falls through to the launch below.
        if (savedInstanceState != null && savedInstanceState.getBoolean("is_initialized")) {
            this.savedMinDurationSeconds = savedInstanceState.getInt("saved_min_duration_seconds");
            this.savedMinSizeKb = savedInstanceState.getInt("saved_min_size_kb");
            this.currentMinDurationSeconds = savedInstanceState.getInt("current_min_duration_seconds");
            this.currentMinSizeKb = savedInstanceState.getInt("current_min_size_kb");
            this.initialized = true;
            // The radios are redrawn from the restored current values, so what is checked matches
            // the state as it was before recreation.
            updateRadioButtons();
        } else {
            // This runs on a fresh creation, or when the bundle was saved before initialization.
            // The coroutine runs on the view lifecycle scope, and until initialized becomes true,
            // clicks on the rows are ignored.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskContinuation(this, null, 20));
        }
    }

    /**
     * Each radio is checked only when the current value equals its threshold, and each one jumps
     * to its state without animation. A value outside the set, such as 20, leaves all five
     * duration radios unchecked.
     */
    public final void updateRadioButtons() {
        getBinding().radioDurationAny.setChecked(this.currentMinDurationSeconds == 0);
        getBinding().radioDurationAny.jumpDrawablesToCurrentState();
        getBinding().radioDuration5.setChecked(this.currentMinDurationSeconds == 5);
        getBinding().radioDuration5.jumpDrawablesToCurrentState();
        getBinding().radioDuration10.setChecked(this.currentMinDurationSeconds == 10);
        getBinding().radioDuration10.jumpDrawablesToCurrentState();
        getBinding().radioDuration30.setChecked(this.currentMinDurationSeconds == 30);
        getBinding().radioDuration30.jumpDrawablesToCurrentState();
        getBinding().radioDuration60.setChecked(this.currentMinDurationSeconds == 60);
        getBinding().radioDuration60.jumpDrawablesToCurrentState();

        getBinding().radioSizeAny.setChecked(this.currentMinSizeKb == 0);
        getBinding().radioSizeAny.jumpDrawablesToCurrentState();
        getBinding().radioSize50.setChecked(this.currentMinSizeKb == 50);
        getBinding().radioSize50.jumpDrawablesToCurrentState();
        getBinding().radioSize100.setChecked(this.currentMinSizeKb == 100);
        getBinding().radioSize100.jumpDrawablesToCurrentState();
        getBinding().radioSize300.setChecked(this.currentMinSizeKb == 300);
        getBinding().radioSize300.jumpDrawablesToCurrentState();
        getBinding().radioSize500.setChecked(this.currentMinSizeKb == 500);
        getBinding().radioSize500.jumpDrawablesToCurrentState();
    }

    /**
     * Returns early when clicks are still blocked or when the same threshold is clicked again. For
     * example, with a current value of 10, a click on 30 sets the value to 30, unchecks the 10
     * radio and checks the 30 radio. Unlike updateRadioButtons, this does not call
     * jumpDrawablesToCurrentState, so the change animates. Only the current value changes; the
     * saved value is left as it was.
     */
    public final void selectDurationFilter(int seconds) {
        if (this.initialized && this.currentMinDurationSeconds != seconds) {
            this.currentMinDurationSeconds = seconds;

            getBinding().radioDurationAny.setChecked(seconds == 0);
            getBinding().radioDuration5.setChecked(seconds == 5);
            getBinding().radioDuration10.setChecked(seconds == 10);
            getBinding().radioDuration30.setChecked(seconds == 30);
            getBinding().radioDuration60.setChecked(seconds == 60);
        }
    }

    /**
     * Same rules as selectDurationFilter, with the value in KB and thresholds of 0, 50, 100, 300 and
     * 500.
     */
    public final void selectSizeFilter(int kb) {
        if (this.initialized && this.currentMinSizeKb != kb) {
            this.currentMinSizeKb = kb;

            getBinding().radioSizeAny.setChecked(kb == 0);
            getBinding().radioSize50.setChecked(kb == 50);
            getBinding().radioSize100.setChecked(kb == 100);
            getBinding().radioSize300.setChecked(kb == 300);
            getBinding().radioSize500.setChecked(kb == 500);
        }
    }
}
