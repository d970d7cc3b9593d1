package app.audio;

import app.flow.r1_2;

/**
 * Writes a reported position and duration into the player state.
 */
public final class PositionUpdateAction implements pb.a_2 {
   public final ExternalAudioPlayerController controller;
   public final long positionMs;
   public final long durationMs;

   public PositionUpdateAction(ExternalAudioPlayerController controller, long positionMs, long durationMs) {
      this.controller = controller;
      this.positionMs = positionMs;
      this.durationMs = durationMs;
   }

   @Override
   public final Object c() {
      ExternalAudioPlayerController controller = this.controller;
      r1_2 mutableState = controller.mutableState;
      TemporaryAudioState value = (TemporaryAudioState) controller.state.p.getValue();
      long position = this.positionMs;
      // Negative values are stored as 0, so a position of -5 becomes 0, and the same holds for
      // duration.
      long clampedPosition = position < 0L ? 0L : position;
      long duration = this.durationMs;
      TemporaryAudioState updated = TemporaryAudioState.copy(value, false, false, false, false, clampedPosition, duration < 0L ? 0L : duration, 31);
      mutableState.m(null, updated);
      return bb.x_2.a;
   }
}
