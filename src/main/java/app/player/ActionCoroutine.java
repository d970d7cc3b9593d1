package app.player;

import app.motion.ComponentRuntime;
import app.playback3.StartedState;

/**
 * One coroutine class with three bodies chosen by mode: 0 reports the slot done, 1 retires a
 * released, detached active slot, 2 commits a pending gapless transition for this session.
 */
public final class ActionCoroutine extends hb.i_2 implements pb.p_2 {
    public final int mode;
    public final CrossfadeManager backend;
    public final PlaybackSession item;

    public ActionCoroutine(CrossfadeManager backend, PlaybackSession item, fb.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.backend = backend;
        this.item = item;
    }

    public ActionCoroutine(PlaybackSession item, CrossfadeManager backend, fb.c_2 completion) {
        super(2, completion);
        // This constructor always yields mode 1, and q relies on it to copy mode 1 jobs.
        this.mode = 1;
        this.item = item;
        this.backend = backend;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        // Every mode starts the same way: build a copy for this call and run it.
        int i = this.mode;
        switch (i) {
            case 0:
                ActionCoroutine job = (ActionCoroutine) q((fb.c_2) p2, (cc.w_2) p1);
                bb.x_2 unit = bb.x_2.a;
                job.s(unit);
                return unit;
            case 1:
                ActionCoroutine job2 = (ActionCoroutine) q((fb.c_2) p2, (cc.w_2) p1);
                bb.x_2 unit2 = bb.x_2.a;
                job2.s(unit2);
                return unit2;
            default:
                ActionCoroutine job3 = (ActionCoroutine) q((fb.c_2) p2, (cc.w_2) p1);
                bb.x_2 unit3 = bb.x_2.a;
                job3.s(unit3);
                return unit3;
        }
    }

    @Override
    public final fb.c_2 q(fb.c_2 completion, Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                CrossfadeManager backend = this.backend;
                PlaybackSession session = this.item;
                return new ActionCoroutine(backend, session, completion, 0);
            case 1:
                return new ActionCoroutine(this.item, this.backend, completion);
            default:
                CrossfadeManager backend2 = this.backend;
                PlaybackSession session2 = this.item;
                return new ActionCoroutine(backend2, session2, completion, 2);
        }
    }

    @Override
    public final Object s(Object result) {
        switch (this.mode) {
            case 0:
                bb.a_2.d(result);
                this.backend.onSlotDone(this.item);
                return bb.x_2.a;
            case 1:
                bb.a_2.d(result);
                PlaybackSession session = this.item;
                // All three must hold: released, no listener, and still the active slot. A session
                // that has already been replaced is left alone.
                if (session.released && session.listener == null && this.backend.activeSlot == session) {
                    CrossfadeManager.retireSlot(this.backend, session);
                    // The started event goes out only after retiring, carrying this session's
                    // entry id.
                    this.backend.eventSink.h(new StartedState(this.item.entry.id));
                }
                return bb.x_2.a;
            default:
                bb.a_2.d(result);
                CrossfadeManager backend = this.backend;
                ComponentRuntime runtime = backend.systemLink;
                if (runtime != null) {
                    // Only commit when the pending transition targets this session.
                    if ((PlaybackSession) runtime.payload != this.item) {
                        runtime = null;
                    }
                    if (runtime != null) {
                        backend.commitGapless(runtime, 0L);
                    }
                }
                return bb.x_2.a;
        }
    }
}
