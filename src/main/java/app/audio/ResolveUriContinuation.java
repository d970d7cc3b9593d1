/*
 * Continuation that saves the resumed result, a path and the state label for
 * MediaSourceResolver.findCachedItem, and re-enters that function when its suspended call
 * completes.
 */
package app.audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveUriContinuation extends ContinuationImpl {
   public String path;
   public Object result;
   public int label;
   public final MediaSourceResolver parent;

   public ResolveUriContinuation(MediaSourceResolver parent, ContinuationImpl continuation) {
      super(continuation);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks this call as a resumption of the suspended state machine.
      this.label |= Integer.MIN_VALUE;
      // The resolver receives this object and resumes from its label.
      return parent.findCachedItem(null, this);
   }
}
