/*
 * Top-level suspend helpers that let lyrics and player code reach the song repository and the
 * DelayHelper adapter without an instance. Playback requests read the engine's latest snapshot
 * once instead of collecting it.
 */
package app.lyrics

import android.os.SystemClock
import app.db.model.SongEntity
import app.position.PositionSample as ScrubRequest
import app.lyrics.SeekHelper as DelayHelper
import app.playback2.PlaybackConnection
import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.controller
import app.sync.MusicRepository
import messages.HashBuilder
import com.bumptech.glide.d_2
import com.pelnotra.arcmusic.R

internal suspend fun clearCallbackAndDelay(timeMs: Long) {
    DelayHelper.adapter.target = null
    DelayHelper.delay(timeMs)
}

internal suspend fun loadArtistEntityId(trackId: Long): Long? {
    return MusicRepository.getSongById(trackId)?.artistEntityId
}

internal suspend fun playQueuedTrack(trackId: Long) {
    // A zero track id returns with no toast.
    if (trackId == 0L) return

    val queue = PlaybackConnector.controller().engine.snapshots.value
    val current = queue.state.item
    if (current == null) {
        HashBuilder.showToast(R.string.no_playable_songs_in_queue)
        return
    }

    val currentTrack = queue.state.item
    // Prefer the live position when the player is on the queue's current item.
    val positionMs = if (currentTrack != null && currentTrack.mediaId == current.mediaId) {
        queue.position
    } else {
        queue.position
    }

    // Builds a timestamped sample of the current item and position. A null result from
    // resolveScrubTime ends the call without a delay.
    val launchRequest = DelayHelper.adapter.resolveScrubTime(
        ScrubRequest(
            current.mediaId,
            positionMs,
            current.durationMs,
            trackId,
            SystemClock.elapsedRealtime()
        )
    ) ?: return

    DelayHelper.delay(launchRequest)
}

internal suspend fun loadSongEntity(trackId: Long): SongEntity? {
    return MusicRepository.getSongById(trackId)
}

internal suspend fun loadArtworkRecord(trackId: Long): Any? {
    // Ids of zero or less return null without querying the DAO.
    val safeTrackId = trackId.takeIf { it > 0L } ?: return null

    return MusicRepository.songDao
        .getArtworkByTrackId(safeTrackId)
        ?.let(d_2::n)
}

internal suspend fun countPlaybackItems(trackId: Long): Any? {
    return MusicRepository.countItems(trackId)
}
