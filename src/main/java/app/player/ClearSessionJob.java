package app.player;

import app.motion.ComponentRuntime;
import app.playback3.QueueTransitionIdentity;

/**
 * Coroutine body that detaches one transition identity from the crossfade backend, both from the
 * pending system link and from the standby slot.
 */
public final class ClearSessionJob extends hb.i_2 implements pb.p_2 {
    public final CrossfadeManager backend;
    public final QueueTransitionIdentity identity;
    public final boolean force;

    public ClearSessionJob(CrossfadeManager backend, QueueTransitionIdentity identity, boolean force, fb.c_2 completion) {
        super(2, completion);
        this.backend = backend;
        this.identity = identity;
        this.force = force;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        cc.w_2 scope = (cc.w_2) p1;
        ClearSessionJob job = (ClearSessionJob) q((fb.c_2) p2, scope);
        bb.x_2 unit = bb.x_2.a;
        job.s(unit);
        return unit;
    }

    @Override
    public final fb.c_2 q(fb.c_2 completion, Object value) {
        // Each invocation gets a fresh copy carrying the same backend, identity and force flag.
        return new ClearSessionJob(this.backend, this.identity, this.force, completion);
    }

    @Override
    public final Object s(Object result) {
        bb.a_2.d(result);
        CrossfadeManager backend = this.backend;
        ComponentRuntime runtime = backend.systemLink;
        PlaybackSession match = null;
        QueueTransitionIdentity current = runtime != null ? (QueueTransitionIdentity) runtime.deferredDeps : null;
        QueueTransitionIdentity identity = this.identity;
        // Only a link whose deferred identity matches this one is cancelled; a link for another
        // item keeps running.
        if (qb.k_2.a(current, identity)) {
            backend.cancelSystemLink(this.force);
        }
        PlaybackSession standby = backend.standbySlot;
        // The standby slot is removed only when its listener matches the identity.
        if (standby != null) {
            if (qb.k_2.a(standby.listener, identity)) {
                match = standby;
            }
            if (match != null) {
                backend.removeSlot(match);
            }
        }
        return bb.x_2.a;
    }
}
