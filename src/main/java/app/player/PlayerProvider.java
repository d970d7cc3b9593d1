/*
 * Function with four behaviours on one MediaPlayerBackend, chosen by mode. Mode 0 reports whether
 * the backend is neither closing nor stopping. Mode 1 returns a state snapshot of a prepared
 * backend; if the snapshot shows playback and the start was not yet recorded, it records the start
 * and applies any waiting speed. Mode 2 returns the snapshot without checks. Any other mode marks
 * a prepared backend as handed off and returns its MediaPlayer. Mode 1 and the last branch return
 * null with a warning when the backend is not prepared.
 */
package app.player;

import android.media.MediaPlayer;
import app.log.Logger;

public final class PlayerProvider implements kotlin.jvm.functions.Function0 {
    public final MediaPlayerBackend player;
    public final int mode;

    public PlayerProvider(MediaPlayerBackend backend, int mode) {
        this.mode = mode;
        this.player = backend;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                MediaPlayerBackend b = this.player;
                return !b.closing && !b.stopRequested;
            }
            case 1: {
                MediaPlayerBackend b = this.player;
                PlaybackSnapshot snapshot;
                if (b.prepared) {
                    snapshot = b.getState();
                    // Does the same start bookkeeping as the info callback; once pendingStart is
                    // set here, later calls skip this step.
                    if (snapshot.playing && !b.pendingStart) {
                        b.pendingStart = true;
                        b.playing = true;
                        Number pendingSpeed = b.pendingSpeed;
                        if (pendingSpeed != null) {
                            float speed = pendingSpeed.floatValue();
                            b.pendingSpeed = null;
                            b.applyPlaybackSpeed(speed);
                        }
                    }
                } else {
                    Logger.warn("Check failed.");
                    snapshot = null;
                }
                return snapshot;
            }
            case 2:
                return this.player.getState();
            default: {
                MediaPlayerBackend b = this.player;
                if (b.prepared) {
                    // handedOff is set even when the MediaPlayer turns out to be null.
                    b.handedOff = true;
                    MediaPlayer mediaPlayer = b.player;
                    if (mediaPlayer != null) {
                        return mediaPlayer;
                    }
                    Logger.warn("Required value was null.");
                } else {
                    Logger.warn("Next player is not prepared");
                }
                return null;
            }
        }
    }
}
