/*
 * Resume object for MusicRepository.countItems, which it calls again with 0L and itself after
 * storing the delivered value.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class SongRemovalContinuation extends ContextualContinuation {
   public Object result;
   public int continuationState;
   public final MusicRepository owner;

   public SongRemovalContinuation(MusicRepository owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // Example: a state of 2 becomes -2147483646 before countItems is re-entered.
      return this.owner.countItems(0L, this);
   }
}
