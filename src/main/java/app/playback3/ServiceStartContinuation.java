/*
 * Continuation frame for AppServiceAdapter.createSession. It keeps the position, transition
 * settings, context, resource scope, queue item and two function values across suspension.
 */
package app.playback3;

import android.content.Context;
import app.dispatch2.PlaybackQueue;
import app.imaging.AppServiceAdapter;

public final class ServiceStartContinuation extends hb.c_2 {
    public int flags;
    public long positionMs;
    public QueueTransitionSettings transitionSettings;
    public Context context;
    public ResourceScope resources;
    public pb.l_2 completion;
    public pb.p_2 transform;
    public PlaybackQueue item;
    public Object value;
    public final AppServiceAdapter adapter;

    public ServiceStartContinuation(AppServiceAdapter adapter2, hb.c_2 cont) {
        super(cont);

        adapter = adapter2;
    }

    @Override
    public final Object s(Object obj) {
        value = obj;

        // Sets the sign bit of flags after storing the resumed value, then re-enters createSession
        // with this frame; the state it needs comes from the fields above.
        flags |= Integer.MIN_VALUE;

        return adapter.createSession(
                null,
                null,
                0L,
                null,
                null,
                this
        );
    }
}
