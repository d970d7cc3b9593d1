/*
 * Keeps one fixed default t_2 instance and a static lastState slot, initially null.
 */
package app.coroutine;

import android.support.v4.media.session.t_2;

public abstract class PlaybackDefaults {
   public static final t_2 defaultState = new t_2(null, null, null, 12);
   public static t_2 lastState;
}
