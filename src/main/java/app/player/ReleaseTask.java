/*
 * Runnable posted to the backend's worker thread that either tears down the current player and
 * completes the backend's release result, or quits that thread. Teardown ends by scheduling the
 * quit variant, so the thread exits only after anything already queued.
 */
package app.player;

import android.os.HandlerThread;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Runs on the backend's worker thread: either releases the player (kind 0)
 * or quits the worker thread.
 */
public final class ReleaseTask implements Runnable {
    public final IjkPlayerBackend backend;
    public final int kind;

    public ReleaseTask(IjkPlayerBackend backend, int kind) {
        this.kind = kind;
        this.backend = backend;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            // Snapshots the state, releases the player and completes the release result.
            kotlinx.coroutines.CompletableDeferred claim = backend.completion;
            Object outcome;
            try {
                // Taken before the player is cleared below, since snapshotState reads
                // backend.player; a throw here only turns the result into a null snapshot.
                outcome = backend.snapshotState();
            } catch (Throwable ex) {
                outcome = kotlin.ResultKt.createFailure(ex);
            }
            try {
                PlaybackSnapshot snapshot = outcome instanceof kotlin.Result.Failure ? null : (PlaybackSnapshot) outcome;
                IjkMediaPlayer ijk = backend.player;
                if (ijk != null) {
                    backend.player = null;
                    // Detaching listeners first keeps stop and release from calling back into the
                    // backend.
                    ijk.setOnPreparedListener(null);
                    ijk.setOnCompletionListener(null);
                    ijk.setOnErrorListener(null);
                    // An IllegalStateException from stop is ignored so that release still runs.
                    try { ijk.stop(); } catch (IllegalStateException ignored) { }
                    ijk.release();
                }
                claim.complete(snapshot);
            } catch (Exception ex) {
                claim.completeExceptionally(ex);
            } finally {
                // Runs even when teardown threw, so the worker thread is always asked to quit.
                backend.scheduleRelease();
            }
            break;
        }
        default: {
            HandlerThread thread = backend.workerThread;
            if (thread.isAlive()) {
                thread.quit();
            }
            break;
        }
        }
    }
}
