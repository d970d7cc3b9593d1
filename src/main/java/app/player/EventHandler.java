/*
 * Routes playback events from one BackendState to its emit function, in two modes. Mode 0 turns a
 * StartResult into a CompletedState or an ErrorState. Any other mode handles IdentityProvider
 * events. A Started event drops any entry held in the manager's pendingByKey for its round. An
 * EndedState for a round the active session has already reached is held back instead of emitted.
 * Position updates for the current item are also passed to emitProgress. Each held entry pairs the
 * event with this state's emit, so it can be delivered later.
 */
package app.player;

import app.playback3.CompletedState;
import app.playback3.EndedState;
import app.playback3.ErrorState;
import app.playback3.IdentityProvider;
import app.playback3.Position;
import app.playback3.QueueExecutionIdentity;
import app.playback3.StartResult;
import app.playback3.Started;
import app.playback3.TransitionCompleted;
import app.playback3.TransitionError;

import java.util.Map;

public final class EventHandler implements kotlin.jvm.functions.Function1 {
    public final BackendState state;
    public final MediaSessionManager player;
    public final int mode;

    public EventHandler(MediaSessionManager player, BackendState state, int mode) {
        this.mode = mode;
        this.player = player;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            default: {
                IdentityProvider event = (IdentityProvider) p1;
                MediaSessionManager manager = this.player;
                Map pending = manager.pendingByKey;
                if (event instanceof Started) {
                    // Removes any end event held under the same playbackRoundId.
                    pending.remove(Long.valueOf(((Started) event).identity.playbackRoundId));
                }
                BackendState state = this.state;
                if (event instanceof EndedState) {
                    QueueExecutionIdentity ended = ((EndedState) event).identity;
                    // An end event is held only when three things match: the ended item is this
                    // state's pendingItem, an active session exists, and that session's current
                    // item has the same playbackRoundId. Example: pendingItem of round 5 ends
                    // while the active session plays round 5, so the event is stored under key 5
                    // and not emitted.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(ended, state.pendingItem)) {
                        BackendState active = manager.activeSession;
                        if (active != null) {
                            QueueExecutionIdentity activeItem = active.currentItem;
                            if (activeItem != null && activeItem.playbackRoundId == ended.playbackRoundId) {
                                // Hold the end event until the active session takes over this round.
                                pending.put(Long.valueOf(ended.playbackRoundId), new kotlin.Pair(event, state.emit));
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Any event not held back is emitted first, Position included, before progress is
                // computed.
                state.emit.invoke(event);
                if (event instanceof Position) {
                    Position position = (Position) event;
                    // Progress is reported only for the item this state is playing, and only once
                    // a backend is attached.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(position.identity, state.currentItem) && state.backend != null) {
                        manager.emitProgress(state, position.positionMs);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                BackendState state = this.state;
                kotlin.jvm.functions.Function1 emit = state.emit;
                StartResult startResult = (StartResult) p1;
                if (startResult instanceof TransitionCompleted) {
                    emit.invoke(new CompletedState(((TransitionCompleted) startResult).identity));
                } else if (startResult instanceof TransitionError) {
                    TransitionError error = (TransitionError) startResult;
                    QueueExecutionIdentity identity = error.identity;
                    Exception cause = error.cause;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(identity, state.currentItem)) {
                        // preserveFade is copied into released only when the error concerns the
                        // current item.
                        state.released = error.preserveFade;
                    }
                    // Recoverable is true only for the MEDIA_PLAYER backend type and only when
                    // isRecoverable accepts the cause; a StartResult of any other kind emits
                    // nothing.
                    emit.invoke(new ErrorState(identity, cause, state.backendType == PlayerType.MEDIA_PLAYER && this.player.isRecoverable(cause)));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
