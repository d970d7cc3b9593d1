/*
 * Runs one of three player steps for a temporary audio session, chosen by action. Action 0 pauses
 * and stops progress updates, 1 starts playback and restarts progress updates, and any other value
 * sends the current position and duration to the controller. Each step reads or writes the
 * session's shared playing and resumeWhenReady flags, and every step returns Unit.
 */
package app.audio;

import android.os.Handler;

import app.artist.PayloadRunnable;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerTask implements Function0 {
    public final int action;
    public final TemporaryAudioSession session;

    public PlayerTask(TemporaryAudioSession session, int action) {
        this.action = action;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        TemporaryAudioSession s = this.session;

        switch (this.action) {
        case 0:
            IMediaPlayer p = s.player;
            // Pausing only happens when playback had been resumed; resumeWhenReady is cleared
            // either way.
            if (s.playing && s.resumeWhenReady && p != null) {
                p.pause();
            }
            s.resumeWhenReady = false;

            PayloadRunnable progressTask = s.progressTask;
            Handler handler = s.handler;
            handler.removeCallbacks(progressTask);
            break;

        case 1:
            // If playing is not set, this step does nothing and resumeWhenReady keeps its value.
            if (s.playing) {
                IMediaPlayer player = s.player;
                if (player != null) {
                    // Start/Play interface method
                    player.start();
                }

                s.resumeWhenReady = true;
                PayloadRunnable task = s.progressTask;
                Handler t = s.handler;
                // Removing before posting keeps at most one progressTask queued on the handler,
                // even if start runs twice.
                t.removeCallbacks(task);
                t.post(task);
            }
            break;

        default: // case 2
            IMediaPlayer p2 = s.player;
            if (p2 != null) {
                // Sends position/duration update to callback
                GenerationToken token = s.callback;
                ExternalAudioPlayerController controller = token.controller;
                long pos = p2.getCurrentPosition();
                long dur = p2.getDuration();

                PositionUpdateAction action = new PositionUpdateAction(controller, pos, dur);
                ExternalAudioPlayerController.runIfGeneration(controller, token.generation, action);
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
