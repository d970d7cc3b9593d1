/*
 * Holds the resume state for one suspended call of ResumableSettingsAction.execute: on resumption
 * it keeps the delivered result, sets the sign bit of label and calls execute again, passing
 * itself as the continuation.
 */
package app.library3;

import app.coroutine.ContextualContinuation;
import kotlin.coroutines.Continuation;
import app.sync.ResumableSettingsAction;

public final class AlbumLoadContinuation extends ContextualContinuation {
   public int label;
   public final ResumableSettingsAction owner;
   public Object result;

   public AlbumLoadContinuation(ResumableSettingsAction owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep
      // whatever value they held.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
