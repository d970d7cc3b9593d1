/*
 * Resume object for MusicRepository2.savePlaylistsOrder, which it calls again with null and itself
 * after storing the delivered value.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class RepositoryContinuation extends ContextualContinuation {
   public Object result;
   public int resumeState;
   public final MusicRepository2 owner;

   public RepositoryContinuation(MusicRepository2 owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.resumeState |= Integer.MIN_VALUE;
      // The bit is kept in resumeState here; for example, a state of 1 becomes -2147483647.
      return this.owner.savePlaylistsOrder(null, this);
   }
}
