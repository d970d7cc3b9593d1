package app.audio;

/**
 * Coroutine body that runs action only if controller.generation still equals the generation
 * captured when it was scheduled.
 */
public final class PositionStaleCheck extends hb.i_2 implements pb.p_2 {
   public final long expectedGeneration;
   public final ExternalAudioPlayerController controller;
   public final pb.a_2 action;

   public PositionStaleCheck(long expectedGeneration, ExternalAudioPlayerController controller, pb.a_2 action, fb.c_2 completion) {
      super(2, completion);
      this.expectedGeneration = expectedGeneration;
      this.controller = controller;
      this.action = action;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      // g builds a fresh instance through q, so each launch runs with its own state.
      PositionStaleCheck check = (PositionStaleCheck) q((fb.c_2) completion, scope);
      bb.x_2 unit = bb.x_2.a;
      check.s(unit);
      return unit;
   }

   @Override
   public final fb.c_2 q(fb.c_2 completion, Object value) {
      ExternalAudioPlayerController controller = this.controller;
      pb.a_2 action = this.action;
      return new PositionStaleCheck(this.expectedGeneration, controller, action, completion);
   }

   @Override
   public final Object s(Object result) {
      bb.a_2.d(result);
      // Skips the action when a newer load has started since it was scheduled.
      long generation = this.controller.generation;
      if (this.expectedGeneration == generation) {
         this.action.c();
      }
      return bb.x_2.a;
   }
}
