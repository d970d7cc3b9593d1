/*
 * Callback that writes a new playback position and duration into the controller's state, turning
 * negative values into 0.
 */
package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PositionUpdateAction implements Function0 {
   public final ExternalAudioPlayerController controller;
   public final long positionMs;
   public final long durationMs;

   public PositionUpdateAction(ExternalAudioPlayerController controller, long positionMs, long durationMs) {
      this.controller = controller;
      this.positionMs = positionMs;
      this.durationMs = durationMs;
   }

   @Override
   public final Object invoke() {
      ExternalAudioPlayerController controller = this.controller;
      MutableStateFlow mutableState = controller.mutableState;
      // Reads the current state so the new snapshot is copied from it rather than built from
      // scratch.
      TemporaryAudioState value = (TemporaryAudioState) controller.state.getValue();
      long position = this.positionMs;
      // Example: positionMs -20 and durationMs 180000 are stored as 0 and 180000. Non-negative
      // values pass unchanged.
      long clampedPosition = position < 0L ? 0L : position;
      long duration = this.durationMs;
      TemporaryAudioState updated = TemporaryAudioState.copy(value, false, false, false, false, clampedPosition, duration < 0L ? 0L : duration, 31);
      mutableState.setValue(updated);
      return Unit.INSTANCE;
   }
}
