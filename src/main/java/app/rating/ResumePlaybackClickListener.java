/*
 * Dispatches clicks on the resume-playback settings screen by action code. Code 0 navigates back
 * and code 1 flips the enable switch. Codes 2 to 6 choose durations of one, five, ten, twenty and
 * thirty minutes. Any other code chooses sixty minutes.
 */
package app.rating;

import android.view.View;

import com.pelnotra.arcmusic.ui.settings.ResumePlaybackFragment;

import app.coroutines3.SleepTimerDuration;

public final class ResumePlaybackClickListener implements View.OnClickListener {
   public final int action;
   public final ResumePlaybackFragment fragment;

   public ResumePlaybackClickListener(ResumePlaybackFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ResumePlaybackFragment fragment = this.fragment;
      switch(this.action) {
         case 0:
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
         case 1:
            // Sets the switch to the opposite of its current state; setChecked notifies the
            // switch's change listener as a tap would.
            fragment.getBinding().enableSwitch.setChecked(!fragment.getBinding().enableSwitch.isChecked());
            return;
         case 2:
            fragment.onDurationSelected(SleepTimerDuration.ONE_MINUTE);
            return;
         case 3:
            fragment.onDurationSelected(SleepTimerDuration.FIVE_MINUTES);
            return;
         case 4:
            fragment.onDurationSelected(SleepTimerDuration.TEN_MINUTES);
            return;
         case 5:
            fragment.onDurationSelected(SleepTimerDuration.TWENTY_MINUTES);
            return;
         case 6:
            fragment.onDurationSelected(SleepTimerDuration.THIRTY_MINUTES);
            return;
         default:
            // Covers action 7 and any unknown code.
            fragment.onDurationSelected(SleepTimerDuration.SIXTY_MINUTES);
      }
   }
}
