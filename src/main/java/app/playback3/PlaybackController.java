/*
 * Bridges queue commands to the session state held by a SessionController. The constructor wires
 * the scope, media source, event flow and UI runner, builds the gate and the media fetcher over
 * the same state holder, and launches a start block. dispatch runs each command in the scope's
 * context minus its Job. matchesActiveSession and currentPositionOf read the state holder's
 * current MainQueueState.
 */
package app.playback3;

import app.binding.PlaybackGate;
import app.coroutines3.MusicSettings;
import app.dispatch2.Dispatcher;
import app.dispatch2.PlaybackQueue;
import app.flow3.ServiceFunctionReference;
import app.source.MediaSource;
import app.ui.adapter.MultiCallbackHandler;

public final class PlaybackController {
    public final SessionController stateHolder;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MediaSource mediaSource;
    public final kotlinx.coroutines.flow.MutableSharedFlow dispatcher;
    public final kotlin.jvm.functions.Function1 uiRunner;
    public final kotlin.jvm.functions.Function2 speedUpdater;
    public final Dispatcher mediaFetcher;
    public final PlaybackGate gate;
    public kotlin.Pair pendingRequest;
    /**
     * Compared with the first element of a request pair in matchesActiveSession; only an equal id
     * can match.
     */
    public long sessionId;

    public PlaybackController(SessionController stateHolder2, kotlinx.coroutines.CoroutineScope scope2, MediaSource mediaSource2, kotlinx.coroutines.flow.MutableSharedFlow eventFlow, kotlin.jvm.functions.Function1 uiActionRunner, kotlin.jvm.functions.Function1 billingLambda) {
        kotlinx.coroutines.CoroutineDispatcher dispatcherType = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher dispatcherSingletons = kotlinx.coroutines.Dispatchers.getIO();

        // Function reference to MusicSettings.updatePlaybackSpeed, stored as speedUpdater; the
        // descriptor names a suspend method that takes a float and a continuation.
        ServiceFunctionReference serviceFunctionReference = new ServiceFunctionReference(
                2,
                MusicSettings.INSTANCE,
                MusicSettings.class,
                "updatePlaybackSpeed",
                "updatePlaybackSpeed(FLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
                0,
                11
        );

        // Null check on the IO dispatcher before it is handed to the gate.
        dispatcherSingletons.getClass();

        this.stateHolder = stateHolder2;

        this.scope = scope2;
        this.mediaSource = mediaSource2;
        this.dispatcher = eventFlow;
        this.uiRunner = uiActionRunner;
        this.speedUpdater = serviceFunctionReference;
        this.gate = new PlaybackGate(stateHolder2, 4, dispatcherSingletons);

        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(
                22,
                stateHolder2
        );

        this.mediaFetcher = new Dispatcher(
                scope2,
                multiCallbackHandler
        );

        androidx.lifecycle.j0_2 startBlock = new androidx.lifecycle.j0_2(
                this,
                billingLambda,
                null,
                27
        );

        // UNDISPATCHED runs the block on the constructor's thread until its first suspension.
        // Every field is assigned above, so the block already sees a fully wired controller
        // through this.
        kotlinx.coroutines.BuildersKt.launch(
                scope2,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                (kotlin.jvm.functions.Function2) startBlock
        );
    }

    /**
     * Wraps the revision of the current player's queue as an AcceptedState. With no player or no
     * queue, the revision is 0.
     */
    public static final AcceptedState currentPositionOf(PlaybackController bridge) {
        PlaybackQueue queue;

        QueuePlayerSnapshot player = ((MainQueueState) bridge.stateHolder.getState().getValue()).player;

        long revision = 0L;

        if (player != null && (queue = player.queue) != null) {
            revision = queue.revision;
        }

        return new AcceptedState(revision);
    }

    /**
     * withContext merges this context with the caller's. Dropping the Job key keeps the scope's
     * dispatcher and other elements, but the work stays a child of the caller's job, not the
     * scope's.
     */
    public final Object dispatch(QueueCommand queueCommand, kotlin.coroutines.Continuation continuation) {
        // Runs a PlaybackDispatch for the command in a context derived from the scope and
        // suspends the caller's continuation.
        return kotlinx.coroutines.BuildersKt.withContext(
                scope.getCoroutineContext().minusKey(
                        kotlinx.coroutines.Job.Key
                ),

                new PlaybackDispatch(
                        queueCommand,
                        this
                ),

                continuation
        );
    }

    /**
     * True only when the pair's second element is non-null, the phase is ACTIVE, the first element
     * equals sessionId, and the player's execution equals the second element. Example: pair (5,
     * e), sessionId 5, ACTIVE, execution e gives true; sessionId 6 gives false.
     */
    public final boolean matchesActiveSession(kotlin.Pair pair) {
        if (pair.getSecond() != null) {
            SessionController stateHolder = this.stateHolder;

            if (((MainQueueState) stateHolder.getState().getValue()).phase == PlaybackState.ACTIVE) {
                if (sessionId == ((Number) pair.getFirst()).longValue()) {
                    QueuePlayerSnapshot player = ((MainQueueState) stateHolder.getState().getValue()).player;

                    // With no player, null is compared with the non-null second element, so the
                    // result is false.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(
                            player != null ? player.execution : null,
                            pair.getSecond()
                    )) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
