/*
 * Handles the two buttons of the external audio player screen: action 0 resets the player and
 * closes the activity, and any other action toggles playback. The toggle reads the controller's
 * current state once and chooses stop, load or play from its loading, failed, playing, ready and
 * completed flags.
 */
package app.audio;

import android.view.View;

import com.pelnotra.arcmusic.ui.external.ExternalAudioPlayerActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ExternalAudioClickListener implements View.OnClickListener {
   public final int action;
   public final ExternalAudioPlayerActivity activity;

   public ExternalAudioClickListener(ExternalAudioPlayerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      ExternalAudioPlayerActivity activity = this.activity;
      switch (action) {
         case 0: {
            int unused = ExternalAudioPlayerActivity.DEFAULT_VALUE;
            // Reset cancels any load and clears the play flags before the screen closes.
            activity.getViewModel().playback.reset();
            activity.finish();
            return;
         }

         default: {
            int unused = ExternalAudioPlayerActivity.DEFAULT_VALUE;
            ExternalAudioPlayerController controller = activity.getViewModel().playback;
            TemporaryAudioState value = (TemporaryAudioState) controller.state.getValue();
            boolean loading = value.loading;
            boolean completed = value.completed;
            // Toggles playback, loading the source first when it is not prepared.
            if (!loading && !value.failed) {
               if (value.playing) {
                  controller.stop();
               } else if (!value.ready) {
                  // Records the tap as a play request before the source is loaded. pause later
                  // reads this flag when it decides on pendingResume.
                  controller.playRequested = true;
                  if (completed) {
                     MutableStateFlow mutableState = controller.mutableState;
                     TemporaryAudioState rewound = TemporaryAudioState
                        .copy(value, false, false, false, false, 0L, 0L, 87);
                     mutableState.setValue(rewound);
                  }

                  controller.load();
               } else {
                  if (completed) {
                     // A finished track is rewound first. seekTo acts here because ready is true,
                     // but it does nothing when the duration is zero or less.
                     controller.seekTo(0L);
                  }

                  controller.play();
               }
            }
            return;
         }
      }
   }
}
