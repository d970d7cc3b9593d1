/*
 * Resume object for MusicRepository.replaceAlbumId: it stores the delivered value, flags
 * continuationState and calls replaceAlbumId with two nulls and itself.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

import java.util.Iterator;
import java.util.List;

public final class LibrarySyncContinuation extends ContextualContinuation {
   public int continuationState;
   public List songs;
   public List removedPaths;
   public Iterator iterator;
   /**
    * phase, index and total are plain ints separate from continuationState, which is the only
    * field that gets the resumption bit.
    */
   public int phase;
   public int index;
   public int total;
   public Object result;
   public final MusicRepository owner;

   public LibrarySyncContinuation(MusicRepository owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // Example: a state of 4 becomes -2147483644 before the call.
      return this.owner.replaceAlbumId(null, null, this);
   }
}
