package app.binding;

import app.playback3.SessionController;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * What PlaybackController keeps beside its session owner: the owner, the compiled group's variant
 * (4) and the dispatcher its work runs on. No caller reads it beyond construction.
 */
public final class PlaybackGate {
    public final SessionController stateHolder;
    public final int variant;
    public final CoroutineDispatcher dispatcher;

    public PlaybackGate(SessionController stateHolder, int variant, CoroutineDispatcher dispatcher) {
        this.stateHolder = stateHolder;
        this.variant = variant;
        this.dispatcher = dispatcher;
    }
}
