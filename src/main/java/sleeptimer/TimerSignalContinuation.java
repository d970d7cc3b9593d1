/*
 * Saved state for a suspended LinkWait.awaitSignal call. On resume it stores the result, sets the
 * sign bit of state and calls awaitSignal again with itself.
 */
package sleeptimer;

import app.coroutine.ContextualContinuation;

import kotlin.coroutines.Continuation;

public final class TimerSignalContinuation extends ContextualContinuation {
   public TimerSignal request;
   public int state;
   public Object result;

   public TimerSignalContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      LinkWait instance = LinkWait.INSTANCE;
      return LinkWait.awaitSignal(null, this);
   }
}
