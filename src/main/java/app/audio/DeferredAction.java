/*
 * Runs one of two deferred start-up steps, chosen by type. For a temporary audio session it stops
 * pending progress updates and, unless the session was cancelled, hands a ControllerAction to the
 * controller with the token's generation. For a player backend it marks a pending start and tells
 * the listener that playback began.
 */
package app.audio;

import android.os.Handler;

import app.artist.PayloadRunnable;
import playback.PlaybackListener;
import app.player.IjkPlayerBackend;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The type must match the target's class: 0 expects a TemporaryAudioSession, and any other value
 * casts target to IjkPlayerBackend.
 */
public final class DeferredAction {
    public final int type;
    public final Object target;

    public DeferredAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void prime() {
        switch (this.type) {
        case 0:
            TemporaryAudioSession t = (TemporaryAudioSession) this.target;
            t.resumeWhenReady = false;
            Handler handler = t.handler;
            PayloadRunnable task = t.progressTask;
            handler.removeCallbacks(task);

            AtomicBoolean cancelled = t.cancelled;
            if (!cancelled.get()) {
                GenerationToken token = t.callback;
                ExternalAudioPlayerController target = token.controller;
                ControllerAction action = new ControllerAction(target, 1);
                ExternalAudioPlayerController.runIfGeneration(target, token.generation, action);
            }
            break;

        default:
            IjkPlayerBackend b = (IjkPlayerBackend) this.target;
            // A backend that is released or being released is left untouched, so no start flag or
            // callback follows a release.
            if (!b.released && !b.releasing) {
                b.pendingStart = true;
                PlaybackListener l = b.listener;
                if (l != null) {
                    l.onPlaybackStarted();
                }
            }
            break;
        }
    }
}
