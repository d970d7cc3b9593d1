/*
 * Holds the continuation state for the static MusicWidgetUpdater.updateWidgets. Its fields keep
 * values across a suspension: the playback state, widget type, id array, manager, config and spec,
 * plus the counters and indexes that updateWidgets uses. Each resume re-enters updateWidgets with
 * null arguments and this object.
 */
package app.widget2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.appwidget.AppWidgetManager;

public final class WidgetUpdateContinuation extends ContinuationImpl {
	   public MusicPlaybackState playbackState;
	   public WidgetType widgetType;
	   public int[] appWidgetIds;
	   public AppWidgetManager appWidgetManager;
	   public MusicWidgetLayoutConfig config;
	   public WidgetSpec spec;
	   public int appWidgetId;
	   public int widgetCount;
	   public int itemIndex;
	   public int spanCount;
	   public int listIndex;
	   public int label;
	   public Object result;
	   public MusicWidgetUpdater widgetManager;

	   public WidgetUpdateContinuation(Continuation completion) {
	      super(completion);
	   }

	   @Override
	   public final Object invokeSuspend(Object result) {
	      this.result = result;
	      // Marks the call as a resumption of the suspended function.
	      this.label |= Integer.MIN_VALUE;
	      return MusicWidgetUpdater.updateWidgets(null, null, this);
	   }
	}
