/*
 * Coroutine body that runs a callback only if the controller's load generation still matches the
 * one captured when it was scheduled. runIfGeneration launches it. invoke builds a fresh copy
 * through create, bound to the given completion, and runs that copy's body once. The body compares
 * generations before calling the action.
 */
package app.audio;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PositionStaleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long expectedGeneration;
   public final ExternalAudioPlayerController controller;
   public final Function0 action;

   public PositionStaleCheck(long expectedGeneration, ExternalAudioPlayerController controller, Function0 action, Continuation completion) {
      super(2, completion);
      this.expectedGeneration = expectedGeneration;
      this.controller = controller;
      this.action = action;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PositionStaleCheck check = (PositionStaleCheck) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      check.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ExternalAudioPlayerController controller = this.controller;
      Function0 action = this.action;
      // The copy keeps only the captured generation, controller and action, plus the new
      // completion.
      return new PositionStaleCheck(this.expectedGeneration, controller, action, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Skips the action when a newer load has started since it was scheduled.
      long generation = this.controller.generation;
      // Example: scheduled under generation 3, then cancelLoad moves the counter to 4, so the
      // action is skipped.
      if (this.expectedGeneration == generation) {
         this.action.invoke();
      }
      return Unit.INSTANCE;
   }
}
