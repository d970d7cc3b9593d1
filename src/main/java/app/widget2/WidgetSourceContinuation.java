/*
 * Holds the continuation state for ResumableSettingsAction's two-argument invokeSuspend. Each
 * resume stores the result and calls that method again with null and this object, which lets it
 * pick up from where it suspended.
 */
package app.widget2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.sync.ResumableSettingsAction;

public final class WidgetSourceContinuation extends ContinuationImpl {
	   public int label;
	   public Object result;
	   public final ResumableSettingsAction owner;

	   public WidgetSourceContinuation(ResumableSettingsAction owner, Continuation completion) {
	      super(completion);
	      this.owner = owner;
	   }

	   @Override
	   public final Object invokeSuspend(Object result) {
	      this.result = result;
	      // Marks the call as a resumption of the suspended function.
	      this.label |= Integer.MIN_VALUE;
	      return this.owner.invokeSuspend(null, this);
	   }
	}
