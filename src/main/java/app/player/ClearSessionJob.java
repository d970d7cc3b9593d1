/*
 * Suspend lambda that clears everything tied to one transition identity on a CrossfadeManager. It
 * cancels the system link when that link's request matches the identity, then removes the standby
 * slot when that slot's listener matches. The two checks are independent, so either one, both or
 * neither may fire. The force flag is passed to cancelSystemLink unchanged. invoke builds a fresh
 * copy through create and runs it straight through, with no suspension point.
 */
package app.player;

import app.link.SystemLink;
import app.playback3.QueueTransitionIdentity;

public final class ClearSessionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CrossfadeManager backend;
    public final QueueTransitionIdentity identity;
    public final boolean force;

    public ClearSessionJob(CrossfadeManager backend, QueueTransitionIdentity identity, boolean force, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.backend = backend;
        this.identity = identity;
        this.force = force;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        ClearSessionJob job = (ClearSessionJob) create(scope, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearSessionJob(this.backend, this.identity, this.force, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CrossfadeManager backend = this.backend;
        SystemLink runtime = backend.systemLink;
        PlaybackSession match = null;
        // A missing systemLink gives a null request, and areEqual treats that as a match only for
        // a null identity.
        QueueTransitionIdentity current = runtime != null ? runtime.request : null;
        QueueTransitionIdentity identity = this.identity;
        if (kotlin.jvm.internal.Intrinsics.areEqual(current, identity)) {
            backend.cancelSystemLink(this.force);
        }
        // Read after the cancel, so this is whatever standby slot remains once cancelSystemLink
        // returns.
        PlaybackSession standby = backend.standbySlot;
        if (standby != null) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(standby.listener, identity)) {
                match = standby;
            }
            if (match != null) {
                backend.removeSlot(match);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
