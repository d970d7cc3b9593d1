package app.widget2

import app.media.MediaMetadata
import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.controller
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The widgets' view of what plays now: the item of the player's current state, read from the
 * snapshots the playback service follows too (state.PlayerSnapshot; null when nothing is loaded).
 */
object MediaPlayerController {
    val currentMediaItem: Flow<MediaMetadata?>
        // Read on collection, so the connector's controller is not made before a widget asks.
        get() = PlaybackConnector.controller().engine.snapshots
            .map { snapshot -> snapshot.status.item }
            .distinctUntilChanged()
}
