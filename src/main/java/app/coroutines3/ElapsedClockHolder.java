/*
 * Builds one shared MediaController when the class loads, on a MultiActionHandler created with 24,
 * and exposes it as elapsedClock.
 */
package app.coroutines3;

import app.menu.MultiActionHandler;
import app.playback4.MediaController;

public abstract class ElapsedClockHolder {
    public static final MediaController elapsedClock;

    static {
        ElapsedRealtimeFunction elapsedRealtime = ElapsedRealtimeFunction.ELAPSED_REALTIME;
        MultiActionHandler handler = new MultiActionHandler(24);
        elapsedClock = new MediaController(handler);
    }
}
