/*
 * Continuation that saves the resumed result and the state label for
 * MediaSourceResolver.lookupDuration, and re-enters that function when the suspended call
 * completes.
 */
package app.audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveCandidateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MediaSourceResolver parent;

   public ResolveCandidateContinuation(MediaSourceResolver parent, ContinuationImpl continuation) {
      super(continuation);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      // Passes itself back so the resolver resumes from this saved state.
      return parent.lookupDuration(null, this);
   }
}
