package app.playback3;

import android.content.Context;
import app.dispatch2.MediaItem;
import app.imaging.AppServiceAdapter;

public final class ServiceStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public long positionMs;
    public QueueTransitionSettings transitionSettings;
    public Context context;
    public ResourceScope resources;
    public kotlin.jvm.functions.Function1 completion;
    public kotlin.jvm.functions.Function2 transform;
    public MediaItem item;
    public Object value;
    public final AppServiceAdapter adapter;

    public ServiceStartContinuation(AppServiceAdapter adapter2, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        super(cont);

        adapter = adapter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;

        // Sets only the sign bit of flags.
        flags |= Integer.MIN_VALUE;

        // Calls createSession again with this object as the continuation. All other arguments are
        // null or 0.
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
