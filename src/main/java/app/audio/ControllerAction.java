package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Callback bound to a controller. Action 0 runs initializeOnce, and any other value handles the
 * end of playback.
 */
public final class ControllerAction implements Function0 {
   public final int action;
   public final ExternalAudioPlayerController controller;

   public ControllerAction(ExternalAudioPlayerController controller, int action) {
      this.action = action;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 0:
            ExternalAudioPlayerController.initializeOnce(this.controller);
            break;
         default: {
            // Playback reached the end: keep the position at the full duration.
            ExternalAudioPlayerController controller = this.controller;
            // Both flags are cleared, so completed audio is marked neither to play nor to resume.
            controller.playRequested = false;
            controller.pendingResume = false;
            controller.playbackService.invokeSuspend();
            MutableStateFlow mutableState = controller.mutableState;
            StateFlow state = controller.state;
            TemporaryAudioState completed = TemporaryAudioState.copy((TemporaryAudioState) state.getValue(), false, false, false, true,
                  ((TemporaryAudioState) state.getValue()).durationMs, 0L, 83);
            mutableState.setValue(completed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
