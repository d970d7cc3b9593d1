package app.player;

import jobs.ErrorHandle;
import jobs.StreamHandle;
import jobs.TrackHandle;

import app.playback3.QueueSlotPreparation;
import app.playback3.QueueTransitionIdentity;

import kotlinx.coroutines.sync.Mutex;
import sync.MutexFactory;

public final class PlaybackSession {
    public final QueueSlotPreparation settings;
    public final QueueTransitionIdentity listener;
    public final Integer audioSessionId;
    public final PlayerEngine engine;

    /**
     * Volatile, so a change is seen across threads without taking the lock.
     */
    public volatile boolean released;
    public final Mutex lock;
    public float startVolume;
    public float endVolume;
    public float currentVolume;

    public StreamHandle mediaStream;
    public Float volumeOverride;
    public boolean buffering;
    public boolean looping;
    public boolean muted;
    public TrackHandle pendingTrack;
    public TrackHandle currentTrack;
    public boolean ready;

    public long position;
    public boolean pendingSeek;
    public ErrorHandle errorState;
    public PlaybackSnapshot snapshot;
    public boolean seeking;

    public PlaybackSession(
            QueueSlotPreparation settings,
            QueueTransitionIdentity listener,
            Integer audioSessionId,
            PlayerEngine engine) {
        this.settings = settings;
        this.listener = listener;
        this.audioSessionId = audioSessionId;
        this.engine = engine;
        // A new session starts out flagged as released.
        this.released = true;

        // Start volume is 1 without a listener and 0 with one. End and current volume both begin
        // at settings.speed.
        this.startVolume = (listener == null) ? 1.0F : 0.0F;
        this.endVolume = settings.speed;
        this.currentVolume = settings.speed;
        this.lock = MutexFactory.create();
    }
}
