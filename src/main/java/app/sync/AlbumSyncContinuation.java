/*
 * Resume object for ComponentRuntime.buildSongIndex: when invoked it keeps the delivered value in
 * result, flags continuationState and calls buildSongIndex again with null and itself.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.motion.ComponentRuntime;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AlbumSyncContinuation extends ContextualContinuation {
   /**
    * This class writes only result and continuationState; the other public fields, from count to
    * pendingAlbums, are left for the holder of the object to set and read.
    */
   public int count;
   public int index;
   public Object result;
   public int continuationState;
   public List albums;
   public Map albumMap;
   public Collection collection;
   public Object current;
   public LinkedHashMap resultMap;
   public List remaining;
   public Iterator iterator;
   public List pendingAlbums;
   public final ComponentRuntime owner;

   public AlbumSyncContinuation(ComponentRuntime owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // OR keeps the lower bits, so a state of 1 becomes 1 | Integer.MIN_VALUE, that is
      // -2147483647, before the call.
      return this.owner.buildSongIndex(null, this);
   }
}
