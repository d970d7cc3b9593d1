package app.widget2;

public final class WidgetRefreshListener implements fc.i_2 {
	   public static final WidgetRefreshListener INSTANCE = new WidgetRefreshListener();

	   @Override
	   public final Object b(Object state, fb.c_2 continuation) {
	      // The state is stored before the redraw, so updateAllWidgets sees the newly emitted
	      // value.
	      MusicWidgetUpdater.currentState = (MusicPlaybackState)state;
	      MusicWidgetUpdater.INSTANCE.updateAllWidgets();
	      return bb.x_2.a;
	   }
	}
