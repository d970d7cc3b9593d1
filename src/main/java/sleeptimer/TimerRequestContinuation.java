/*
 * Saved state for a suspended LinkWait.awaitRequest call. On resume it stores the result, sets the
 * sign bit of state and calls awaitRequest again with itself as the continuation.
 */
package sleeptimer;

import app.coroutine.ContextualContinuation;

import kotlin.coroutines.Continuation;

public final class TimerRequestContinuation extends ContextualContinuation {
   public TimerRequest request;
   public int state;
   public Object result;

   public TimerRequestContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      LinkWait instance = LinkWait.INSTANCE;
      return LinkWait.awaitRequest(null, this);
   }
}
