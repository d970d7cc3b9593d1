/*
 * Work item run through the backend's action channel that applies either a volume or a playback
 * speed to the current player.
 */
package app.player;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Applies a volume (kind 0) or playback speed (other kinds) to the current player.
 */
public final class VolumeAction2 implements kotlin.jvm.functions.Function0 {
    public final IjkPlayerBackend backend;
    /**
     * Holds the volume for kind 0 and the speed for any other kind.
     */
    public final float volume;

    public VolumeAction2(IjkPlayerBackend backend, float volume, int kind) {
        this.kind = kind;
        this.backend = backend;
        this.volume = volume;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0: {
            IjkMediaPlayer prepared = this.backend.player;
            // Without a player, this logs a warning and returns null rather than throwing.
            if (prepared == null) {
                app.log.Logger.warn("Required value was null.");
                return null;
            }
            float requestedVolume = this.volume;
            // The same value is applied to both the left and right channels.
            prepared.setVolume(requestedVolume, requestedVolume);
            return kotlin.Unit.INSTANCE;
        }
        default: {
            IjkMediaPlayer prepared = this.backend.player;
            if (prepared == null) {
                app.log.Logger.warn("Required value was null.");
                return null;
            }

            float requestedSpeed = this.volume;
            prepared.setSpeed(requestedSpeed);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
