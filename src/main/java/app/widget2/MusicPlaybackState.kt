package app.widget2

import app.artwork.ArtworkRequest

/**
 * What the widgets show of the current playback: the artwork request of the current song (null
 * when nothing is loaded), its texts and whether it plays.
 */
data class MusicPlaybackState(
    val metadata: ArtworkRequest? = null,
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
