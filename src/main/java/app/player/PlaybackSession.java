/*
 * Mutable per-slot playback state shared between a player engine and the code driving it: volume
 * ramp endpoints, the jobs for the stream and the current and pending tracks, seek, buffering and
 * loop flags, and a cached snapshot. The constructor creates an unlocked Mutex for coordinating
 * access across coroutines.
 */
package app.player;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.MutexKt;

import app.playback3.QueueSlotPreparation;
import app.playback3.QueueTransitionIdentity;

import kotlinx.coroutines.sync.Mutex;

public final class PlaybackSession {
    public final QueueSlotPreparation settings;
    public final QueueTransitionIdentity listener;
    public final Integer audioSessionId;
    public final PlayerEngine engine;

    /**
     * Volatile, so a thread reading it without holding the lock still sees the latest write.
     */
    public volatile boolean released;
    public final Mutex lock;
    public float startVolume;
    public float endVolume;
    public float currentVolume;

    public Job mediaStream;
    public Float volumeOverride;
    public boolean buffering;
    public boolean looping;
    public boolean muted;
    public Job pendingTrack;
    public Job currentTrack;
    public boolean ready;

    public long position;
    public boolean pendingSeek;
    public Deferred errorState;
    public PlaybackSnapshot snapshot;
    public boolean seeking;

    /** Whether the slot's end was reported, it took over playback, it reached its end, a start runs. */
    public boolean endReported;
    public boolean committed;
    public boolean finished;
    public boolean inFlight;
    /** Bumped by each seek, so positions read before it are dropped. */
    public long generation;

    public PlaybackSession(
            QueueSlotPreparation settings,
            QueueTransitionIdentity listener,
            Integer audioSessionId,
            PlayerEngine engine) {
        this.settings = settings;
        this.listener = listener;
        this.audioSessionId = audioSessionId;
        this.engine = engine;
        this.released = true;

        // Start volume is 1.0 when there is no listener and 0.0 when there is one. End and current
        // volume both take the slot's speed value, so with a listener and speed 0.8 the session
        // begins at start 0.0, end 0.8 and current 0.8.
        this.startVolume = (listener == null) ? 1.0F : 0.0F;
        this.endVolume = settings.speed;
        this.currentVolume = settings.speed;
        // The false argument creates the mutex unlocked.
        this.lock = MutexKt.Mutex(false);
    }
}
