/*
 * Drives an IjkMediaPlayer from a dedicated HandlerThread. Most operations wrap their work in a
 * task and hand it to the action channel bound to that thread's Handler, then return either the
 * suspension marker or Unit. The callbacks share three pieces of state with this class: the
 * player, the listener and the volatile released flag. release marks the backend released, posts a
 * teardown task ahead of queued work and awaits the shared completion. That task fills the
 * completion with a final PlaybackSnapshot and then posts a second task that quits the thread.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.audio.SeekAction;
import app.library.PlayerActionTask;
import app.media.MediaMetadata;
import app.playback.PlaybackTask;
import app.worker.WorkerChannel;
import playback.PlaybackListener;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Player engine backed by IjkMediaPlayer; all player work runs on a dedicated worker thread.
 */
public final class IjkPlayerBackend implements PlayerEngine {
    public static final Object lock = new Object();
    public static boolean warned = false;
    public final Context appContext;
    public final Integer audioSessionId;
    public final HandlerThread workerThread;
    public final Handler workerHandler;

    public IjkMediaPlayer player;
    public PlaybackListener listener;
    public boolean pendingStart;

    public final WorkerChannel actionRunner;
    public final kotlinx.coroutines.CompletableDeferred completion;
    public boolean releaseRequested;
    public boolean playing;
    /**
     * Volatile so that flags set by release on the calling thread are seen by code running on
     * other threads, such as the worker.
     */
    public volatile boolean released;
    public volatile boolean releasing;

    /**
     * audioSessionId may be null; a non-null value must be positive, or construction fails after
     * logging.
     */
    public IjkPlayerBackend(Context applicationContext, Integer audioSessionId) {
        this.audioSessionId = audioSessionId;
        if (audioSessionId != null && audioSessionId.intValue() <= 0) {
            app.log.Logger.error("Failed requirement.");
            throw null;
        }
        this.appContext = applicationContext.getApplicationContext();

        // getLooper returns null for a HandlerThread that has not started, so the thread is
        // started before the Handler is built.
        HandlerThread thread = new HandlerThread("IjkPlayerBackend-Worker");
        thread.start();
        this.workerThread = thread;
        this.workerHandler = new Handler(this.workerThread.getLooper());

        PlayerStateAction claim0 = new PlayerStateAction(this, 0);

        this.actionRunner = new WorkerChannel(this.workerHandler, 13, claim0);
        // Parentless deferred that release awaits and ReleaseTask completes with the snapshot or
        // an error.
        this.completion = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    }

    @Override
    public final Object setVolume(float volume, kotlin.coroutines.Continuation cont) {
        VolumeAction2 action = new VolumeAction2(this, volume, 0);
        // The change goes to the action channel; when that suspends, the marker is passed up,
        // otherwise the action's own value is dropped and Unit is returned.
        Object result = this.actionRunner.enqueue(action, cont);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object setTrack(kotlin.jvm.functions.Function0 prepareKey, kotlin.coroutines.Continuation onPrepared) {
        PlaybackTask claim1 = new PlaybackTask(prepareKey, 7, this);

        Object result = this.actionRunner.enqueue(claim1, onPrepared);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object currentState(kotlin.coroutines.Continuation cont) {
        PlayerStateAction claim = new PlayerStateAction(this, 1);
        // Unlike the setters, the channel's result is returned as is, so the caller receives
        // whatever value the state action yields.
        return this.actionRunner.enqueue(claim, cont);
    }

    @Override
    public final Object seekTo(long positionMs, kotlin.coroutines.Continuation onResult) {
        SeekAction claim2 = new SeekAction(2, positionMs, this);
        Object result = this.actionRunner.enqueue(claim2, onResult);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Releases the player once on the worker thread and suspends until the release completes.
     */
    @Override
    public final Object release(kotlin.coroutines.Continuation cont) {
        // Only the first call posts teardown; later calls go straight to awaiting the same
        // completion, so every caller gets one shared result.
        if (!this.releaseRequested) {
            this.releaseRequested = true;
            this.releasing = true;
            // released is set before teardown runs, so prepared and error callbacks arriving
            // meanwhile cancel their pending waits instead of touching the player, and clearing
            // the listener stops further error delivery.
            this.released = true;
            this.listener = null;
            ReleaseTask task = new ReleaseTask(this, 0);
            // Posting at the front lets teardown run before any actions already queued; if the
            // post fails, the completion fails at once and the thread is quit, so the await below
            // ends with that exception.
            if (!this.workerHandler.postAtFrontOfQueue(task)) {
                this.completion.completeExceptionally(new IllegalStateException("Release worker unavailable"));
                HandlerThread thread = this.workerThread;
                if (thread.isAlive()) {
                    thread.quit();
                }
            }
        }
        return this.completion.await(cont);
    }

    @Override
    public final void stop() {
        // Only raises the releasing flag; the player itself is not stopped here.
        this.releasing = true;
    }

    @Override
    public final Object runAction(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation cont) {
        PlaybackTask claim = new PlaybackTask(action, 8, this);
        Object result = this.actionRunner.enqueue(claim, cont);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object setSpeed(float speed, kotlin.coroutines.Continuation cont) {
        VolumeAction2 action = new VolumeAction2(this, speed, 1);
        Object result = this.actionRunner.enqueue(action, cont);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object prepare(MediaMetadata metadata, PlaybackListener errorListener, kotlin.coroutines.Continuation cont) {
        PlayerActionTask task = new PlayerActionTask(this, errorListener, metadata, 1);
        Object result = this.actionRunner.runSuspend(task, cont);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Quits the worker thread, preferably through a task posted to it.
     */
    public final void scheduleRelease() {
        HandlerThread thread = this.workerThread;
        if (thread.isAlive()) {
            ReleaseTask task2 = new ReleaseTask(this, 1);
            // A plain post lands behind queued work, so the thread quits only after that work; if
            // posting fails, the thread is quit directly.
            if (!this.workerHandler.post(task2) && thread.isAlive()) {
                thread.quit();
            }
        }
    }

    /**
     * Collects position, playing flag, speed, audio session and the pendingStart flag from the
     * current player; with no player it logs a warning and returns null, which ReleaseTask then
     * passes on as the release result.
     */
    public final PlaybackSnapshot snapshotState() {
        IjkMediaPlayer prepared = this.player;
        if (prepared != null) {
            long positionMs = prepared.getCurrentPosition();
            boolean playing = prepared.isPlaying();
            float completed = prepared.getSpeed(1.0f);
            int currentSessionId = prepared.getAudioSessionId();

            return new PlaybackSnapshot(positionMs, playing, completed, currentSessionId, this.pendingStart);
        }
        app.log.Logger.warn("No prepared player");
        return null;
    }

}
