/*
 * Routes one-argument callbacks by kind. invoke switches on kind, casts the stored target and the
 * argument to the types that branch expects, and then updates the target, emits an event or builds
 * a return value. The only constructor shown fixes kind at 16 with a mutex as target, so such an
 * instance ignores its argument and calls a(null) on the mutex. Kind 15 turns playback results
 * into screen events on a shared flow and stops the sleep timer when playback goes idle.
 */
package app.coroutines;
import app.playback3.EmptyState;
import app.playback3.ExecutionFailedState;
import app.playback3.ExecutionResult;
import app.playback3.IdleState;
import app.playback3.MissingSourceState;
import app.playback3.SeekFailed;
import app.playbackevents.EmptyQueueEvent;
import app.playbackevents.MissingSourceEvent;
import app.playbackevents.PlaybackFailedEvent;
import app.playbackevents.SeekFailedEvent;
import kotlinx.coroutines.flow.MutableSharedFlow;
import sleeptimer.SleepTimerManager;
import sleeptimer.TimerSignal;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.os.Handler;
import android.util.Log;
import androidx.lifecycle.a1;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.db.model.FolderInfo;
import app.menu.SelectionActionHandler;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Library code R8 merged into ResultDispatcher: Room's connection holder, the coroutine Mutex's unlock,
 * Firebase Sessions' DataStore corruption handler, kotlinx-serialization descriptor names, window-info
 * and DataStore internals; and kind 15, the playback results turned into screen events (PlaybackCoordinator
 * reports its own errors now), and kind 8 (a folder handed to the selection handler's handleSelection, which it
 * does not have). No app code makes these kinds; kept out of the build (README).
 */
public final class ResultDispatcherLibraryCode implements Function1 {
    /**
     * Selects the branch in invoke; target must have the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Sets kind 16, so invoke ignores its argument and calls a(null) on the mutex.
     */
    public ResultDispatcherLibraryCode(lc.c_2 mutex, lc.b_2 owner) {
        this.kind = 16;
        this.target = mutex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                FolderInfo folderInfo = (FolderInfo) obj;
                SelectionActionHandler selectionActionHandler = (SelectionActionHandler) this.target;
                // getClass() dereferences the argument, so a null folder throws
                // NullPointerException before the handler is reached.
                folderInfo.getClass();
                // Wraps the single folder in a one-element list and passes null as the second
                // argument.
                selectionActionHandler.handleSelection(CollectionsKt.listOf(folderInfo), null);
                return Unit.INSTANCE;
            case 15:
                ExecutionResult executionResult = (ExecutionResult) obj;
                MutableSharedFlow eventFlow = (MutableSharedFlow) this.target;
                executionResult.getClass();
                Object event = null;
                // Idle playback cancels any pending sleep timer and emits no event.
                if (executionResult.equals(IdleState.INSTANCE)) {
                    SleepTimerManager sleepTimer = SleepTimerManager.INSTANCE;
                    // The read of current and the cancel both happen while holding the manager's
                    // monitor; if current is null or not a TimerSignal, nothing is cancelled.
                    synchronized (sleepTimer) {
                        Object current = SleepTimerManager.current;
                        TimerSignal timerSignal = null;
                        if (current instanceof TimerSignal) {
                            timerSignal = (TimerSignal) current;
                        }
                        if (timerSignal != null) {
                            sleepTimer.cancel(timerSignal);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Each remaining result maps to at most one event. A missing source carries its
                // item's path, a failure carries the cause's message, a failed seek also carries
                // positionMs, and an empty queue uses the singleton event; any other result leaves
                // event null, and nothing is emitted.
                if (executionResult instanceof MissingSourceState) {
                    event = new MissingSourceEvent(((MissingSourceState) executionResult).item.path);
                } else if (executionResult instanceof ExecutionFailedState) {
                    event = new PlaybackFailedEvent(((ExecutionFailedState) executionResult).cause.getMessage());
                } else if (executionResult instanceof SeekFailed) {
                    SeekFailed seekFailed = (SeekFailed) executionResult;
                    long positionMs = seekFailed.positionMs;
                    event = new SeekFailedEvent(seekFailed.cause.getMessage(), positionMs);
                } else if (executionResult.equals(EmptyState.INSTANCE)) {
                    event = EmptyQueueEvent.INSTANCE;
                }
                if (event != null) {
                    // tryEmit never suspends; if the flow cannot take the value at once, it
                    // returns false and the event is dropped.
                    eventFlow.tryEmit(event);
                }
                return Unit.INSTANCE;
            case 13:
                // Stores the argument on the target's h field and returns Unit.
                s2.c_2 sqliteDatabase = (s2.c_2) obj;
                sqliteDatabase.getClass();
                ((j2.r_2) this.target).h = sqliteDatabase;
                return Unit.INSTANCE;
            // Ignores the argument and calls a(null) on the stored mutex.
            case 16:
                ((lc.c_2) this.target).a(null);
                return Unit.INSTANCE;
            case 18:
                z0.b_2 corruptionException = (z0.b_2) obj;
                p8.g0_2 sessionDataStore = (p8.g0_2) this.target;
                corruptionException.getClass();
                // Logs the exception under the FirebaseSessions tag, then returns a new p8.f0_2
                // built from sessionDataStore.a.a(null) and two nulls.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException);
                return new p8.f0_2(sessionDataStore.a.a(null), null, null);
            case 19:
                int intValue3 = ((Integer) obj).intValue();
                pc.f_2 serialDescriptor = (pc.f_2) this.target;
                // Formats element i as its name from e, a colon and space, then b() of f[i]; for
                // example, index 0 with the name "id" gives "id: " followed by that text. An index
                // outside either array throws ArrayIndexOutOfBoundsException.
                return serialDescriptor.e[intValue3] + ": " + serialDescriptor.f[intValue3].b();
            case 21:
                int intValue5 = ((Integer) obj).intValue();
                rc.o0_2 descriptor = (rc.o0_2) this.target;
                // Uses the same format, but takes the element's descriptor from j(index) instead
                // of an array.
                return descriptor.e[intValue5] + ": " + descriptor.j(intValue5).b();
            case 24:
                v1.g_2 consumer = (v1.g_2) obj;
                x1.f_2 owner = (x1.f_2) this.target;
                consumer.getClass();
                // Only builds an ItemDispatchTask of kind 1 from the owner and the consumer;
                // nothing runs it here.
                return new ItemDispatchTask(owner, 1, consumer);
            case 25:
                z0.b0_2 dataStore = (z0.b0_2) this.target;
                Lazy lazyStore = dataStore.j;
                Throwable cause = (Throwable) obj;
                // A non-null cause is first passed to h.c, wrapped in z0.k0_2; the lazy value is
                // then closed only when lazyStore.a() returns true, so that check decides whether
                // getValue is ever reached here.
                if (cause != null) {
                    dataStore.h.c(new z0.k0_2(cause));
                }
                if (lazyStore.a()) {
                    ((z0.h0_2) lazyStore.getValue()).close();
                }
                return Unit.INSTANCE;
            case 26:
                File file2 = (File) obj;
                hc.c_2 fileProvider = (hc.c_2) this.target;
                file2.getClass();
                // Builds a z0.s0_2 from the provider's p and the given file.
                return new z0.s0_2(fileProvider.p, file2);
            case 27:
                z1.j info = (z1.j) obj;
                z1.e_2 tracker = (z1.e_2) this.target;
                info.getClass();
                MutableStateFlow stateFlow = tracker.d;
                d7.a_2 runnable = tracker.m;
                // When the state flow holds false, every listener in j gets the info directly on
                // the calling thread. When it holds true, any pending post of the runnable is
                // removed, the info is stored in its AtomicReference and the runnable is posted
                // again, so two infos arriving before the handler runs deliver only the second.
                boolean booleanValue = ((Boolean) stateFlow.getValue()).booleanValue();
                if (!booleanValue) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added or
                    // removed during the loop does not disturb it.
                    for (Function1 listener : (CopyOnWriteArrayList<Function1>) tracker.j) {
                        listener.invoke(info);
                    }
                } else {
                    Handler handler = (Handler) tracker.l.getValue();
                    handler.removeCallbacks(runnable);
                    ((AtomicReference) runnable.q).set(info);
                    handler.post(runnable);
                }
                return Unit.INSTANCE;
            default:
                // Every kind without a case above reaches this branch: target is cast to a1, and
                // n(null) is called on its r field.
                a1 lifecycleHolder = (a1) this.target;
                ((f1_2) lifecycleHolder.r).n(null);
                return Unit.INSTANCE;
        }
    }
}
