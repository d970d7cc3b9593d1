package app.player;

import android.media.MediaPlayer;
import app.media.MediaMetadata;
import app.queue.PlayerQueue;

import java.util.concurrent.CancellationException;

/**
 * Handles a MediaPlayer error for one prepare attempt and first clears the backend's prepared
 * flag. If the backend is closing, it cancels the continuation that is waiting. Otherwise it
 * detaches all four listeners, turns the what and extra codes into an exception, and resumes the
 * waiting continuation with it; if nothing is waiting any more, it reports the exception to the
 * PlayerQueue. It always returns true, so MediaPlayer treats the error as handled and does not go
 * on to call the completion listener.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final kotlinx.coroutines.CancellableContinuation cancellable;
    public final MediaPlayerBackend player;
    public final MediaPlayer mediaPlayer;
    public final MediaMetadata request;

    public ErrorListener(MediaPlayerBackend player, kotlinx.coroutines.CancellableContinuation cancellable, MediaPlayer mediaPlayer, MediaMetadata request) {
        this.player = player;
        this.cancellable = cancellable;
        this.mediaPlayer = mediaPlayer;
        this.request = request;
    }

    @Override
    public final boolean onError(MediaPlayer p1, int p2, int p3) {
        MediaPlayerBackend backend = this.player;
        kotlinx.coroutines.CancellableContinuation continuation = this.cancellable;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        MediaMetadata request = this.request;
        backend.prepared = false;
        if (backend.closing) {
            if (continuation.isActive()) {
                CancellationException cancellation = new CancellationException("MediaPlayerBackend has been released");
                continuation.resumeWith(kotlin.ResultKt.createFailure(cancellation));
            }
        } else {
            // With the listeners detached, later callbacks from this failed player no longer reach
            // the backend.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnInfoListener(null);
            // Example: what=1 and extra=0 give "MediaPlayer error what=1 extra=0 uri=" followed by
            // the request's uri.
            String message = "MediaPlayer error what=" + p2 + " extra=" + p3 + " uri=" + request.uri;
            IllegalStateException error;
            // 100 is MEDIA_ERROR_SERVER_DIED.
            if (p2 == 100) {
                // A server-died error gets the PlayerStateException subtype so it can be told
                // apart by type; any other code stays a plain IllegalStateException.
                error = new PlayerStateException(message);
            } else {
                error = new IllegalStateException(message);
            }
            // If the continuation has already resumed or been cancelled, the error goes to the
            // queue as a playback error instead.
            if (continuation.isActive()) {
                continuation.resumeWith(kotlin.ResultKt.createFailure(error));
            } else {
                PlayerQueue queue = (PlayerQueue) backend.playerQueue;
                if (queue != null) {
                    queue.onPlaybackError(error);
                }
            }
        }

        return true;
    }
}
