package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;
import app.flow.FlowCollector;

/**
 * Saved state for a suspended emit call; collector and index survive suspension.
 */
public final class TagEditContinuation extends ContextualContinuation {
   public Object result;
   public int continuationState;
   public FlowCollector collector;
   public int index;
   public final SongSortTask owner;

   public TagEditContinuation(SongSortTask owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // Resumes by calling emit again with this object, which carries the saved state.
      return this.owner.emit(null, this);
   }
}
