package com.pelnotra.arcmusic.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.t0_2;

import app.analytics.ScreenType;

import app.coroutines.BaseTask;
import app.coroutines.SuspendTask;

import app.coroutines3.SleepTimerDuration;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.menu.BindingFactory;

import app.rating.ResumePlaybackClickListener;

import app.ui.binding.SleepTimerBinding;

import cc.z_2;

import com.pelnotra.arcmusic.R;

import equalizer.CheckedChangeListener;

import h3.d_2;

import qb.n_2;

import xb.b_2;

/**
 * Settings screen for the resume-playback timer: an on/off switch plus six fixed duration choices.
 */
public final class ResumePlaybackFragment extends BaseTask implements VisibilityProvider {
   public static final b_2[] delegatedProperties;
   public boolean settingsLoaded;
   public boolean updatingUi;
   public boolean durationSelected;
   public final d_2 bindingDelegate = b3.a_2.C(this, new BindingFactory(1, 11));
   public final VisibilityMode visibilityMode = VisibilityMode.HIDE;
   public final ScreenType screenType = ScreenType.ResumePlayback;
   public SleepTimerDuration selectedDuration;

   static {
      n_2 bindingProperty = new n_2(ResumePlaybackFragment.class, "binding",
            "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentResumePlaybackBinding;");
      delegatedProperties = new b_2[]{bindingProperty};
   }

   public ResumePlaybackFragment() {
      super(R.layout.fragment_resume_playback);
      selectedDuration = SleepTimerDuration.DEFAULT;
   }

   @Override
   public final void O(View view, Bundle bundle) {
      getBinding().toolbar.setNavigationOnClickListener(new ResumePlaybackClickListener(this, 0));
      // The switch and row start disabled and the duration rows hidden; onDurationSelected also
      // ignores taps until settingsLoaded is true.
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
      z_2.s(t0_2.e(u()), null, null, new SuspendTask(this, null, 23), 3);
   }

   @Override
   public final ScreenType getScreenType() {
      return screenType;
   }

   public final SleepTimerBinding getBinding() {
      b_2 property = delegatedProperties[0];
      return (SleepTimerBinding) bindingDelegate.a(this, property);
   }

   @Override
   public final VisibilityMode getVisibilityMode() {
      return visibilityMode;
   }

   // Reflects the given state in the views without triggering the change listeners
   public final void updateUi(boolean enabled, SleepTimerDuration duration) {
      // The updatingUi flag stays set only while the views are updated, so change listeners can
      // tell programmatic updates from user input.
      updatingUi = true;
      getBinding().enableSwitch.setChecked(enabled);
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
         // View.VISIBLE when enabled, View.GONE otherwise, so the duration section takes no space
         // while off.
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
      // Repeating the current choice is ignored once a duration has been picked; the first pick
      // always goes through, even if it equals DEFAULT.
      if (settingsLoaded && (!durationSelected || this.selectedDuration != duration)) {
         durationSelected = true;
         this.selectedDuration = duration;
         // Picking a duration also shows the switch as on and reveals the duration rows.
         updateUi(true, duration);
         z_2.s(t0_2.e(S()), null, null, new SuspendTask(duration, null, 24), 3);
      }
   }
}
