package app.library

import app.artwork.CoreUtils
import app.db.model.SongEntity
import app.media.MediaMetadata
import app.player.CrossfadeManager
import app.player.PlaybackSession
import app.playback3.PlayerEventType
import app.playback3.QueueExecutionIdentity
import app.playback3.QueueSlotPreparation
import app.sync.MusicRepository

/*
 * The names FirstItemLookup and PlaybackSeekJob give the song DAO, the playlist DAO's statements,
 * the library's song removal and the engine's slot and event listener.
 */

/** The song DAO of the app's database. */
val MusicRepository.library: LibraryRepository
    get() = app.sync.LibraryRepository.songDao

/** Removes the songs with their playlist entries, play history, settings and lyrics. */
suspend fun MusicRepository.syncSongs(songs: List<SongEntity>) = syncTracks(songs)

/** Sets the album's cover (null clears it); the number of album rows changed. */
suspend fun LibraryRepository.findOrCreateAlbum(update: UpdateArtworkTransaction): Int =
    CoreUtils.runWithFlagsResume(database, update, false, true) as Int

/** Rewrites the playlist's song positions to 0..n-1 in their stored order. */
suspend fun SongRepository2.reloadTrack(playlistId: Long) = SongRepository2.updatePositions(this, playlistId)

suspend fun SongRepository2.insertMissingSongs(seedSongId: Long, songIds: List<Long>) =
    SongRepository2.insertMissingSongs(this, seedSongId, songIds)

suspend fun SongRepository2.pruneSongs(anchorId: Long, songIds: List<Long>) =
    SongRepository2.pruneSongs(this, anchorId, songIds)

/** What the slot plays: its execution and item. */
val PlaybackSession.current: QueueSlotPreparation
    get() = settings

/** The engine's playback events go to its playback listener. */
val CrossfadeManager.eventBus: CrossfadeManager
    get() = this

fun CrossfadeManager.post(event: Any) = playbackListener(event)

/** A slot's position event under the argument names the seek job writes. */
fun Position(
    identity: QueueExecutionIdentity,
    item: MediaMetadata,
    positionMs: Long,
    type: PlayerEventType,
): app.playback3.Position = app.playback3.Position(identity, item, positionMs, type)
