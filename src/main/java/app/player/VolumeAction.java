/*
 * A supplier bound to a MediaPlayerBackend and one float that, when run, hands that float to the
 * player in one of two ways chosen by the mode.
 */
package app.player;

import android.media.MediaPlayer;

import kotlin.Unit;

import functions.Supplier;

import logging.Logger;

public final class VolumeAction implements Supplier {
    public final int mode;
    public final MediaPlayerBackend player;
    public final float volume;

    public VolumeAction(MediaPlayerBackend mediaPlayerBackend, float volume, int mode) {
        this.mode = mode;
        this.player = mediaPlayerBackend;
        this.volume = volume;
    }

    @Override
    public final Object invoke() {
        float level;
        // Mode 0 sets the MediaPlayer volume; other modes pass the value to applyPlaybackSpeed,
        // or store it as pendingSpeed while a stop is pending without a start.
        switch (mode) {
            case 0: {
                Object result;
                MediaPlayer mediaPlayer = this.player.player;

                // With no MediaPlayer it logs an error and returns null instead of Unit, so the
                // caller can tell that nothing was set.
                if (mediaPlayer != null) {
                    level = this.volume;
                    // The same level goes to both the left and right channels, so 0.5 gives 0.5 on
                    // each.
                    mediaPlayer.setVolume(level, level);
                    result = Unit.INSTANCE;
                } else {
                    Logger.error("Required value was null.");
                    result = null;
                }
                return result;
            }
            default: {
                MediaPlayerBackend mediaPlayerBackend = this.player;
                // The value is deferred only when a stop is pending and a start is not:
                // pendingStop true with pendingStart false stores it, while both true applies it
                // at once.
                if (mediaPlayerBackend.pendingStop && !mediaPlayerBackend.pendingStart) {
                    mediaPlayerBackend.pendingSpeed = this.volume;
                } else {
                    mediaPlayerBackend.applyPlaybackSpeed(this.volume);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
