package app.widget2

import app.media.MediaMetadata

/**
 * What the widgets show of the current playback: the current item (null when nothing is loaded;
 * its cover is loaded from it), its texts and whether it plays.
 */
data class MusicPlaybackState(
    val metadata: MediaMetadata? = null,
    val title: String? = null,
    val artist: String? = null,
    val album: String? = null,
    val isPlaying: Boolean = false,
    val artAvailable: Boolean = false,
    val queueTitle: String? = null,
) {
    companion object {
        @JvmField
        val DEFAULT = MusicPlaybackState()
    }
}
