/*
 * One coroutine class carries three small jobs on a CrossfadeManager and a PlaybackSession, chosen
 * by mode. Mode 0 hands the session to onSlotDone. Mode 1 retires a released active slot and emits
 * a StartedState. Any other mode commits a gapless transition when the manager's pending next slot
 * is this session. The coroutine machinery calls create to bind a fresh copy to a completion, and
 * invokeSuspend then runs the chosen job; no branch suspends, so each finishes in one pass and
 * returns Unit.
 */
package app.player;

import app.link.SystemLink;
import app.playback3.StartedState;

/**
 * create keeps the branch for the copy it makes: 0 stays 0, 1 stays 1, and any other value becomes
 * 2.
 */
public final class ActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final CrossfadeManager backend;
    public final PlaybackSession item;

    public ActionCoroutine(CrossfadeManager backend, PlaybackSession item, kotlin.coroutines.Continuation completion, int mode) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.mode = mode;
        this.backend = backend;
        this.item = item;
    }

    /**
     * Shorter form that fixes mode to 1; its parameters come in a different order, with the
     * session first.
     */
    public ActionCoroutine(PlaybackSession item, CrossfadeManager backend, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.item = item;
        this.backend = backend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        switch (i) {
            case 0:
                ActionCoroutine job = (ActionCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            case 1:
                ActionCoroutine job2 = (ActionCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                job2.invokeSuspend(unit2);
                return unit2;
            default:
                ActionCoroutine job3 = (ActionCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                job3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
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
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.backend.onSlotDone(this.item);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                PlaybackSession session = this.item;
                // Acts only if the session is released, has no listener left and is still the
                // manager's active slot; in any other case nothing is retired or emitted.
                if (session.released && session.listener == null && this.backend.activeSlot == session) {
                    CrossfadeManager.retireSlot(this.backend, session);
                    // The slot is retired first, then a StartedState carrying the identity from
                    // the session's settings goes to the event sink.
                    this.backend.eventSink.invoke(new StartedState(this.item.settings.identity));
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                CrossfadeManager backend = this.backend;
                SystemLink runtime = backend.systemLink;
                // Without a systemLink nothing is committed.
                if (runtime != null) {
                    // Only commit when the pending transition targets this session.
                    if (runtime.nextSlot != this.item) {
                        runtime = null;
                    }
                    if (runtime != null) {
                        backend.commitGapless(runtime, 0L);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
