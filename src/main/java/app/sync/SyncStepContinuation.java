/*
 * Resume object for ComponentRuntime.refreshWindowDetails: it stores the delivered value, flags
 * continuationState and calls refreshWindowDetails with two 0L values and itself.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.SongPlaySettingEntity;
import app.motion.ComponentRuntime;

public final class SyncStepContinuation extends ContextualContinuation {
   /**
    * resumeIndex, resumeLabel, pendingSongs and pendingCount are public and are set by no method
    * of this class.
    */
   public long resumeIndex;
   public long resumeLabel;
   public SongPlaySettingEntity pendingSongs;
   public int pendingCount;
   public Object pendingResult;
   public int continuationState;
   public final ComponentRuntime owner;

   public SyncStepContinuation(ComponentRuntime owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Here the delivered value goes to pendingResult, since this class has no result field.
      this.pendingResult = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      // Example: a state of 5 becomes -2147483643 before the call.
      return this.owner.refreshWindowDetails(0L, 0L, this);
   }
}
