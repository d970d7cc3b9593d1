/*
 * Collects values from a flow and, for each one, sends a ChangedState to the owner's event
 * channel. The ChangedState carries the epoch that the source holds at that moment, read anew on
 * every emit. The kind only decides which type the value is cast to; both branches send the same
 * event and never read the value's contents.
 */
package app.playback3;

// Forwards every snapshot (kind 0) or progress update (other kinds) as a state change of the attached session.
public final class ActionRunner implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final PlayerController owner;
    public final AttachedState source;

    public ActionRunner(PlayerController playerController, AttachedState attachedState, int kind) {
        this.kind = kind;
        this.owner = playerController;
        this.source = attachedState;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // If a kind-0 runner receives anything other than a snapshot, this cast throws
                // ClassCastException, even though the snapshot is then ignored.
                QueuePlayerSnapshot queuePlayerSnapshot = (QueuePlayerSnapshot) obj;
                Object dispatched = this.owner.events.dispatch(continuation, new ChangedState(this.source.epoch));
                // If dispatch suspends, the suspension marker is handed back so that the collector
                // suspends as well; otherwise emit finishes with Unit.
                if (dispatched == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return dispatched;
                }
                return kotlin.Unit.INSTANCE;
            default:
                QueuePlayerProgress queuePlayerProgress = (QueuePlayerProgress) obj;
                Object dispatched2 = this.owner.events.dispatch(continuation, new ChangedState(this.source.epoch));
                if (dispatched2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return dispatched2;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
