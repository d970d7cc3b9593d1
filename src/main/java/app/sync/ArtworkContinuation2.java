/*
 * Resume object for SuspendDispatcher.invoke: it keeps the delivered value in result, flags
 * continuationState and calls invoke with null and itself.
 */
package app.sync;

import app.artist.SuspendDispatcher;
import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class ArtworkContinuation2 extends ContextualContinuation {
   public Object result;
   public int continuationState;
   public final SuspendDispatcher owner;

   public ArtworkContinuation2(SuspendDispatcher owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // Setting the bit with OR leaves the lower bits intact, so a state of 3 becomes -2147483645.
      return this.owner.invoke(null, this);
   }
}
