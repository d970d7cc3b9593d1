/*
 * Settings screen for resuming playback after a chosen duration: an enable switch plus six
 * duration rows, from one to sixty minutes. onViewCreated disables the switch and row, hides the
 * duration section, attaches listeners and starts a coroutine on the view lifecycle scope.
 * updateUi pushes a state into the views while updatingUi is true, and setControlsEnabled shows or
 * hides the duration section. onDurationSelected is ignored until settingsLoaded is set; it then
 * updates the views and launches a task for the duration on the activity scope.
 */
package com.pelnotra.arcmusic.ui.settings;

import app.ui.common.AppHelpers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.ScreenType;

import app.coroutines.BaseTask;
import app.coroutines.SuspendTask;

import app.coroutines3.SleepTimerDuration;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.menu.BindingFactory;

import app.rating.ResumePlaybackClickListener;

import app.ui.binding.SleepTimerBinding;

import app.coroutines.BuildersKt;

import com.pelnotra.arcmusic.R;

import equalizer.CheckedChangeListener;

import app.state.StateHolder;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class ResumePlaybackFragment extends BaseTask implements VisibilityProvider {
   public static final KProperty[] delegatedProperties;
   /**
    * Gates onDurationSelected, so taps before the settings are loaded change nothing.
    */
   public boolean settingsLoaded;
   /**
    * True only while updateUi changes views, marking those changes as programmatic.
    */
   public boolean updatingUi;
   /**
    * Stays false until the first accepted selection, so the first pick always goes through even
    * when it equals the default.
    */
   public boolean durationSelected;
   public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 11));
   public final VisibilityMode visibilityMode = VisibilityMode.HIDE;
   public final ScreenType screenType = ScreenType.ResumePlayback;
   /**
    * Starts at DEFAULT until a duration is accepted.
    */
   public SleepTimerDuration selectedDuration;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ResumePlaybackFragment.class, "binding",
            "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentResumePlaybackBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public ResumePlaybackFragment() {
      super(R.layout.fragment_resume_playback);
      selectedDuration = SleepTimerDuration.DEFAULT;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      getBinding().toolbar.setNavigationOnClickListener(new ResumePlaybackClickListener(this, 0));
      // The switch, its row and the duration rows start disabled, and the duration section is
      // hidden.
      getBinding().enableRow.setEnabled(false);
      getBinding().enableSwitch.setEnabled(false);
      setControlsEnabled(false);
      getBinding().enableRow.setOnClickListener(new ResumePlaybackClickListener(this, 1));
      getBinding().enableSwitch.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
      getBinding().oneMinuteRow.setOnClickListener(new ResumePlaybackClickListener(this, 2));
      getBinding().fiveMinuteRow.setOnClickListener(new ResumePlaybackClickListener(this, 3));
      getBinding().tenMinuteRow.setOnClickListener(new ResumePlaybackClickListener(this, 4));
      getBinding().twentyMinuteRow.setOnClickListener(new ResumePlaybackClickListener(this, 5));
      getBinding().thirtyMinuteRow.setOnClickListener(new ResumePlaybackClickListener(this, 6));
      getBinding().sixtyMinuteRow.setOnClickListener(new ResumePlaybackClickListener(this, 7));
      // Runs on the view lifecycle scope, so the coroutine is cancelled when the view is
      // destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new SuspendTask(this, null, 23), 3);
   }

   @Override
   public final ScreenType createTask() {
      return screenType;
   }

   public final SleepTimerBinding getBinding() {
      KProperty property = delegatedProperties[0];
      return (SleepTimerBinding) bindingDelegate.getValue(this, property);
   }

   @Override
   public final VisibilityMode getVisibilityMode() {
      return visibilityMode;
   }

   // Reflects the given state in the views without triggering the change listeners
   public final void updateUi(boolean enabled, SleepTimerDuration duration) {
      updatingUi = true;
      getBinding().enableSwitch.setChecked(enabled);
      // Each radio is checked only when it matches the duration, so a duration outside these six
      // leaves all six unchecked.
      getBinding().oneMinuteRadio.setChecked(duration == SleepTimerDuration.ONE_MINUTE);
      getBinding().fiveMinuteRadio.setChecked(duration == SleepTimerDuration.FIVE_MINUTES);
      getBinding().tenMinuteRadio.setChecked(duration == SleepTimerDuration.TEN_MINUTES);
      getBinding().twentyMinuteRadio.setChecked(duration == SleepTimerDuration.TWENTY_MINUTES);
      getBinding().thirtyMinuteRadio.setChecked(duration == SleepTimerDuration.THIRTY_MINUTES);
      getBinding().sixtyMinuteRadio.setChecked(duration == SleepTimerDuration.SIXTY_MINUTES);
      setControlsEnabled(enabled);
      updatingUi = false;
   }

   public final void setControlsEnabled(boolean enabled) {
      int visibility;
      if (enabled) {
         // 0 is View.VISIBLE and 8 is View.GONE, so a disabled state also removes the section from
         // layout.
         visibility = 0;
      } else {
         visibility = 8;
      }
      getBinding().durationHeader.setVisibility(visibility);
      getBinding().durationGroup.setVisibility(visibility);
      getBinding().oneMinuteRow.setEnabled(enabled);
      getBinding().fiveMinuteRow.setEnabled(enabled);
      getBinding().tenMinuteRow.setEnabled(enabled);
      getBinding().twentyMinuteRow.setEnabled(enabled);
      getBinding().thirtyMinuteRow.setEnabled(enabled);
      getBinding().sixtyMinuteRow.setEnabled(enabled);
   }

   public final void onDurationSelected(SleepTimerDuration duration) {
      // Skips a repeat of the current duration after the first selection. For example, after
      // TEN_MINUTES is accepted, tapping ten again does nothing, while tapping five updates the
      // views and launches a new task.
      if (settingsLoaded && (!durationSelected || this.selectedDuration != duration)) {
         durationSelected = true;
         this.selectedDuration = duration;
         updateUi(true, duration);
         // Uses the activity's lifecycle scope rather than the view's, so the task is tied to the
         // activity instead of this screen's view.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(requireActivity()), null, null, new SuspendTask(duration, null, 24), 3);
      }
   }
}
