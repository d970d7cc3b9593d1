/*
 * Runnable with two jobs on a MediaPlayerBackend. Mode 0 quits the worker HandlerThread if it is
 * still alive. Any other mode takes a last state snapshot, releases the player, and completes
 * releaseSignal with that snapshot, or with the exception if the release fails. It then stops the
 * worker on every path.
 */
package app.player;

import android.os.HandlerThread;

public final class PlayerRunnable implements Runnable {
    public final MediaPlayerBackend state;
    public final int mode;

    public PlayerRunnable(MediaPlayerBackend backend, int mode) {
        this.mode = mode;
        this.state = backend;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                HandlerThread workerThread = this.state.workerThread;
                if (workerThread.isAlive()) {
                    workerThread.quit();
                }
                return;
            }
            default: {
                // Captures the final state, releases the player and completes the release signal.
                MediaPlayerBackend backend = this.state;
                kotlinx.coroutines.CompletableDeferred releaseSignal = backend.releaseSignal;
                try {
                    try {
                        Object state;
                        try {
                            state = backend.getState();
                        } catch (Throwable e) {
                            // A failing getState does not stop the release; the snapshot simply
                            // becomes null.
                            state = kotlin.ResultKt.createFailure(e);
                        }
                        PlaybackSnapshot snapshot = (PlaybackSnapshot) (state instanceof kotlin.Result.Failure ? null : state);
                        backend.releasePlayer();
                        releaseSignal.complete(snapshot);
                    } catch (Exception e) {
                        // Only failures from releasePlayer or complete reach here, because
                        // getState failures were already absorbed; waiters on releaseSignal
                        // receive the exception.
                        releaseSignal.completeExceptionally(e);
                    }
                } finally {
                    // finally makes stopWorker run on every path, including throwables that are
                    // not Exceptions.
                    backend.stopWorker();
                }
            }
        }
    }
}
