// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (the ijkplayer library and
// its native decoders are not served by the registry). It keeps the ijk API the app calls and
// hands the playback on to android.media.MediaPlayer; options are recorded, and the ones
// MediaPlayer can honour (audio session, start on prepared) are applied.
package tv.danmaku.ijk.media.player;

import android.media.PlaybackParams;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IjkMediaPlayer extends AndroidMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static volatile boolean librariesLoaded;

    private final Map<String, Object> options = new LinkedHashMap<>();
    private boolean prepared;

    public IjkMediaPlayer() {
        // start-on-prepared defaults to on, as in ijkplayer.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            Object startOnPrepared = options.get("start-on-prepared");
            if (!(startOnPrepared instanceof Long) || (Long) startOnPrepared != 0L) {
                mp.start();
            }
            notifyOnPrepared();
        });
    }

    /** Loads the native libraries once per process; MediaPlayer needs none. */
    public static void loadLibrariesOnce(IjkLibLoader loader) {
        librariesLoaded = true;
    }

    public void setOption(int category, String name, long value) {
        options.put(name, value);
        if ("audio-session-id".equals(name)) {
            mediaPlayer.setAudioSessionId((int) value);
        }
    }

    public void setOption(int category, String name, String value) {
        options.put(name, value);
    }

    public void setSpeed(float speed) {
        PlaybackParams params = mediaPlayer.getPlaybackParams().setSpeed(speed);
        boolean playing = mediaPlayer.isPlaying();
        mediaPlayer.setPlaybackParams(params);
        // MediaPlayer starts playing when given a speed; ijk leaves a paused player paused.
        if (!playing && prepared) {
            mediaPlayer.pause();
        }
    }

    /** The current speed; defaultValue when the player has none yet. */
    public float getSpeed(float defaultValue) {
        try {
            return mediaPlayer.getPlaybackParams().getSpeed();
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }

    @Override
    public void reset() {
        prepared = false;
        super.reset();
    }

    @Override
    public void release() {
        prepared = false;
        super.release();
    }
}
