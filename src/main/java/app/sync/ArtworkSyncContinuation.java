/*
 * Resume object for MusicRepository.loadPlaylistSongs, which it calls again with 0L and itself
 * after storing the delivered value.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class ArtworkSyncContinuation extends ContextualContinuation {
   public Object result;
   public int continuationState;
   public final MusicRepository owner;

   public ArtworkSyncContinuation(MusicRepository owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // With the bit set, a state of 0 reads as Integer.MIN_VALUE when loadPlaylistSongs receives
      // this object.
      return this.owner.loadPlaylistSongs(0L, this);
   }
}
