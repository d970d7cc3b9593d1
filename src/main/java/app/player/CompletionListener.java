/*
 * MediaPlayer completion callback. Unless the backend is closing or a stop was requested, it sets
 * looping and tells the owning PlayerQueue that playback completed.
 */
package app.player;

import android.media.MediaPlayer;
import app.queue.PlayerQueue;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerBackend player;

    public CompletionListener(MediaPlayerBackend player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer p1) {
        MediaPlayerBackend backend = this.player;
        if (backend.closing || backend.stopRequested) {
            return;
        }

        // looping is set before the queue is told, so the queue already sees the new flag.
        backend.looping = true;
        PlayerQueue queue = (PlayerQueue) backend.playerQueue;
        if (queue != null) {
            queue.onPlaybackComplete();
        }
    }
}
