/*
 * Resume object for ComponentRuntime.loadRange: it keeps the delivered value in result, flags
 * continuationState and calls loadRange again with two 0L values and itself.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.motion.ComponentRuntime;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionSyncContinuation extends ContextualContinuation {
   /**
    * offset, count, collection, iterator and index are public and are set by no method of this
    * class.
    */
   public long offset;
   public long count;
   public Collection collection;
   public Iterator iterator;
   public int index;
   public Object result;
   public int continuationState;
   public final ComponentRuntime owner;

   public CollectionSyncContinuation(ComponentRuntime owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // Example: a state of 2 becomes -2147483646 before loadRange is re-entered.
      return this.owner.loadRange(0L, 0L, this);
   }
}
