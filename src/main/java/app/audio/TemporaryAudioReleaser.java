/*
 * Provides two end-of-life steps for a temporary audio session. Type 0 only cancels its
 * cancellation signal. Any other type tears the session down: it clears the handler queue,
 * releases the player, closes the output, nulls both references and quits the session thread.
 */
package app.audio;

import android.os.HandlerThread;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class TemporaryAudioReleaser implements Runnable {
    public final int type;
    public final TemporaryAudioSession session;

    public TemporaryAudioReleaser(TemporaryAudioSession session, int type) {
        this.type = type;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Cancellation task: just signal
                this.session.cancellationSignal.cancel();
                return;
            default:
                // Release task: cleanup resources
                TemporaryAudioSession s = this.session;
                // Pending tasks are dropped first, so none of them reaches the player after it is
                // released.
                s.handler.removeCallbacksAndMessages(null);
                HandlerThread t = s.thread;

                try {
                    IMediaPlayer player = s.player;
                    if (player != null) {
                        player.release();
                    }
                } catch (Exception e) {
                    // Ignore exception
                } finally {
                    // Closing the output sits in finally, so it runs even if release throws;
                    // failures from close are swallowed as well.
                    try {
                        AssetDataSource out = s.output;
                        if (out != null) {
                            out.close();
                        }
                    } catch (Throwable t2) {
                        // Ignore
                    }

                    s.player = null;
                    s.output = null;
                    t.quitSafely();
                }
                return;
        }
    }
}
