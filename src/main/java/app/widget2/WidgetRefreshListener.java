/*
 * Collects playback states: each emitted MusicPlaybackState is stored in
 * MusicWidgetUpdater.currentState before all widgets are redrawn, so the redraw reads the new
 * state.
 */
package app.widget2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class WidgetRefreshListener implements FlowCollector {
	   public static final WidgetRefreshListener INSTANCE = new WidgetRefreshListener();

	   @Override
	   public final Object emit(Object state, Continuation continuation) {
	      MusicWidgetUpdater.currentState = (MusicPlaybackState)state;
	      MusicWidgetUpdater.INSTANCE.updateAllWidgets();
	      return Unit.INSTANCE;
	   }
	}
