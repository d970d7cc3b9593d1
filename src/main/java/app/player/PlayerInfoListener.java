/*
 * MediaPlayer info callback that acts only on the started-as-next signal from a prepared backend
 * that is neither closing nor stopping. The first such signal marks the backend as started and
 * playing, applies any waiting speed, and launches an ActionCoroutine in mode 2 on the queue
 * owner's scope; that coroutine commits the gapless transition for the queue's session. Later
 * signals only report the event as handled. If applying the speed fails, the backend is marked
 * unprepared and the error goes to the queue.
 */
package app.player;

import android.media.MediaPlayer;
import app.queue.PlayerQueue;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final MediaPlayerBackend player;

    public PlayerInfoListener(MediaPlayerBackend player) {
        this.player = player;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        MediaPlayerBackend backend = this.player;
        // 2 is MEDIA_INFO_STARTED_AS_NEXT.
        if (backend.closing || backend.stopRequested || !backend.prepared || what != 2) {
            return false;
        }

        boolean pendingStart = backend.pendingStart;
        // pendingStart stops the start work from running twice for the same player.
        if (!pendingStart) {
            if (!pendingStart) {
                try {
                    backend.pendingStart = true;
                    backend.playing = true;

                    Number pendingSpeed = backend.pendingSpeed;
                    if (pendingSpeed != null) {
                        float speed = pendingSpeed.floatValue();
                        // The speed is cleared before it is applied, so if applyPlaybackSpeed
                        // throws, that speed is not applied again later.
                        backend.pendingSpeed = null;
                        backend.applyPlaybackSpeed(speed);
                    }
                } catch (Exception ex) {
                    backend.prepared = false;
                    PlayerQueue queue = (PlayerQueue) backend.playerQueue;
                    if (queue != null) {
                        queue.onPlaybackError(ex);
                    }
                    // After an error, no commit coroutine is launched.
                    return true;
                }
            }

            PlayerQueue queue = (PlayerQueue) backend.playerQueue;
            if (queue != null) {
                CrossfadeManager owner = (CrossfadeManager) queue.owner;
                // Started with default start on jobScope; the callback does not wait for the
                // commit to finish.
                kotlinx.coroutines.BuildersKt.launch(owner.jobScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionCoroutine(owner, (PlaybackSession) queue.session, null, 2));
            }
        }

        return true;
    }
}
