package app.menu;

import app.artist.SuspendDispatcher;

import app.coroutine.ContextualContinuation;

import app.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class SelectionFlowContinuation extends ContextualContinuation {
   public Object result;
   public int state;
   public FlowCollector collector;
   public int offset;
   public final SuspendDispatcher flow;

   public SelectionFlowContinuation(SuspendDispatcher flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of state marks a resumption before the flow is re-entered with this
      // continuation.
      this.state |= Integer.MIN_VALUE;
      return this.flow.invoke(null, this);
   }
}
