/*
 * Holds the continuation state for MusicWidgetUpdater.loadCover. Besides label and result, it has
 * fields for the provider, spec and index values saved across a suspension. Each resume re-enters
 * loadCover with null arguments and this object.
 */
package app.widget2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.premium.PremiumBillingListener;

public final class MusicWidgetStateContinuation extends ContinuationImpl {
	   public int label;
	   public Object result;
	   public PremiumBillingListener provider;
	   public WidgetSpec spec;
	   public int index;
	   public final MusicWidgetUpdater widgetManager;

	   public MusicWidgetStateContinuation(MusicWidgetUpdater widgetManager, Continuation completion) {
	      super(completion);
	      this.widgetManager = widgetManager;
	   }

	   @Override
	   public final Object invokeSuspend(Object result) {
	      this.result = result;
	      // Marks the call as a resumption of the suspended function.
	      this.label |= Integer.MIN_VALUE;
	      return this.widgetManager.loadCover(null, null, this);
	   }
	}
