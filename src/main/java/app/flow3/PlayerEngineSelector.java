/*
 * Chooses the playback engine for a song from its file extension, a preference flag and the API
 * level.
 */
package app.flow3;

import android.os.Build;

import java.io.File;
import java.util.Locale;
import java.util.Set;

import app.player.PlayerType;

import app.media.MediaMetadata;

public abstract class PlayerEngineSelector {
    public static final Set<String> midiExtensions = kotlin.collections.SetsKt.setOf(new String[]{"mid", "midi"});

    /**
     * Rules are checked in order. A .wma file, in any case, always gets IJK_PLAYER, even when
     * MediaPlayer is preferred. Next, the preference gives MEDIA_PLAYER, and then mid or midi
     * gives MEDIA_PLAYER. Otherwise API 30 and later gives MEDIA_PLAYER and older levels give
     * IJK_PLAYER. Example: song.MID on API 29 with no preference returns MEDIA_PLAYER. A null path
     * skips both extension checks.
     */
    public static final PlayerType selectEngine(MediaMetadata song, boolean preferMediaPlayer, int mask) {
        PlayerType playerType;
        boolean preferMediaPlayer2;
        if (Build.VERSION.SDK_INT >= 30) {
            playerType = PlayerType.MEDIA_PLAYER;
        } else {
            playerType = PlayerType.IJK_PLAYER;
        }
        PlayerType defaultEngine = playerType;
        // bit 4 of the mask makes preferMediaPlayer fall back to false
        if ((mask & 4) != 0) {
            preferMediaPlayer2 = false;
        } else {
            preferMediaPlayer2 = preferMediaPlayer;
        }
        String path = song.path;
        if (path != null && kotlin.io.FilesKt.getExtension(new File(path)).equalsIgnoreCase("wma")) {
            return PlayerType.IJK_PLAYER;
        }
        if (preferMediaPlayer2) {
            return PlayerType.MEDIA_PLAYER;
        }
        if (path != null) {
            String lowerCase = kotlin.io.FilesKt.getExtension(new File(path)).toLowerCase(Locale.ROOT);
            if (midiExtensions.contains(lowerCase)) {
                return PlayerType.MEDIA_PLAYER;
            }
        }
        return defaultEngine;
    }
}
