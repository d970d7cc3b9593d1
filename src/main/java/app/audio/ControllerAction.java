package app.audio;

import app.flow.b1_2;
import app.flow.r1_2;

/**
 * Callback bound to a controller. Action 0 runs initializeOnce, and any other value handles the
 * end of playback.
 */
public final class ControllerAction implements pb.a_2 {
   public final int action;
   public final ExternalAudioPlayerController controller;

   public ControllerAction(ExternalAudioPlayerController controller, int action) {
      this.action = action;
      this.controller = controller;
   }

   @Override
   public final Object c() {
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
            controller.playbackService.c();
            r1_2 mutableState = controller.mutableState;
            b1_2 state = controller.state;
            TemporaryAudioState completed = TemporaryAudioState.copy((TemporaryAudioState) state.p.getValue(), false, false, false, true,
                  ((TemporaryAudioState) state.p.getValue()).durationMs, 0L, 83);
            mutableState.m(null, completed);
            break;
         }
      }
      return bb.x_2.a;
   }
}
