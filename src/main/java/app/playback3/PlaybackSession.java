/*
 * Per-item playback record whose identity, item, start position, mode and transition are fixed at
 * construction. Position, pause, end and listener Job fields stay mutable and change as playback
 * runs. Without an equals override, sessions compare by identity.
 */
package app.playback3;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.Job;
import app.media.MediaMetadata;

public final class PlaybackSession {
    public final QueueTransitionIdentity identity;
    public final MediaMetadata item;
    public final long startPositionMs;
    public final SessionMode mode;
    public final TransitionType transitionType;
    /**
     * Every new session starts active; AtomicBoolean gives atomic reads and compare-and-set on
     * this flag.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    public long lastPositionMs;
    public boolean paused;
    public boolean ended;
    public Job listener;

    public PlaybackSession(QueueTransitionIdentity identity,
                           MediaMetadata item,
                           long startPositionMs,
                           TransitionType transitionType,
                           int flags) {
        // Flag 8 selects the default mode, flag 0x10 forces a crossfade transition.
        SessionMode sessionMode = (flags & 8) != 0 ? SessionMode.DEFAULT : SessionMode.COMPATIBLE;
        // Example: flags 0x18 give DEFAULT with CROSSFADE, while flags 0 give COMPATIBLE and keep
        // the passed transitionType.
        TransitionType type = (flags & 0x10) != 0 ? TransitionType.CROSSFADE : transitionType;
        this.identity = identity;
        this.item = item;
        this.startPositionMs = startPositionMs;
        this.mode = sessionMode;
        this.transitionType = type;
    }
}
