package com.pelnotra.arcmusic.playback

import android.graphics.Bitmap
import app.artwork.SongArtworkSeed
import app.flow3.AudioFocusController
import app.media.MediaKind
import app.media.MediaMetadata
import app.playback3.MainQueueState
import app.playback3.PlaybackConnector
import app.playback3.PlaybackController
import app.playback3.PlayerPhase
import app.playback3.QueueCommand
import app.playback3.QueuePlayerProgress
import app.playback3.QueueResponse
import app.playback3.RestoreQueue
import com.pelnotra.arcmusic.playback.core.PlaybackStateSnapshot
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import notification.MediaSessionController
import state.Buffering
import state.Ended
import state.Failed
import state.Idle
import state.Paused
import state.PlayerSnapshot
import state.Playing
import state.Stopped

/** An edit of a library song: the song, its new queue item and the artwork to show for it. */
class SongMetadataUpdate(
    @JvmField val songId: Long,
    @JvmField val item: MediaMetadata,
    @JvmField val artwork: SongArtworkSeed?,
)

/**
 * The player as the service uses it: what it is doing ([engine]'s snapshots), commands, queue
 * updates, whether playback is wanted, and restoring the last session.
 */
class ServiceControls(private val controller: PlaybackController) {

    /** The player's readings for the media session and the notification. */
    val engine = Engine(
        combine(controller.stateHolder.state, controller.stateHolder.mediaState, ::snapshotOf)
            .stateIn(controller.scope, SharingStarted.Eagerly, snapshotOf(controller.stateHolder.state.value, QueuePlayerProgress()))
    )

    /** The player's readings for the player screen. */
    val screenSnapshots: StateFlow<PlaybackStateSnapshot> =
        combine(controller.stateHolder.state, controller.stateHolder.mediaState, ::screenSnapshotOf)
            .stateIn(controller.scope, SharingStarted.Eagerly, screenSnapshotOf(controller.stateHolder.state.value, QueuePlayerProgress()))

    /** Queue updates go through the same request path as commands. */
    val queueStore = QueueStore(this)

    class Engine(val snapshots: StateFlow<PlayerSnapshot>)

    class QueueStore(private val owner: ServiceControls) {
        suspend fun update(command: QueueCommand): QueueResponse = owner.controller.stateHolder.submit(command)
    }

    /** Sends [command] to the queue player; the answer comes on the controller's scope. */
    fun dispatch(command: QueueCommand): Job = controller.scope.launch { controller.stateHolder.submit(command) }

    /** Whether the user wants playback to run now. */
    fun isPlaybackRequested(): Boolean = controller.stateHolder.state.value.player?.playWhenReady == true

    /** Playback may come back after audio focus returns: a current item waits paused. */
    fun canResumeAfterFocus(): Boolean {
        val player = controller.stateHolder.state.value.player ?: return false
        return player.phase == PlayerPhase.PAUSED && player.queue.currentEntry() != null
    }

    /** Loads the saved queue and position, without starting a player. */
    suspend fun restoreLastSession(): QueueResponse = controller.stateHolder.submit(RestoreQueue.INSTANCE)

    companion object {
        private var cached: ServiceControls? = null

        @Synchronized
        fun of(controller: PlaybackController): ServiceControls =
            cached?.takeIf { it.controller === controller } ?: ServiceControls(controller).also { cached = it }

        /** The player's phase as the session shows it, with the current item, position and speed. */
        fun snapshotOf(state: MainQueueState, progress: QueuePlayerProgress): PlayerSnapshot {
            val player = state.player ?: return PlayerSnapshot(Idle.INSTANCE, 0L, 1.0f)
            val item = player.queue.currentEntry() as MediaMetadata?
            val status = when (player.phase) {
                PlayerPhase.PREPARING -> Buffering(item)
                PlayerPhase.PLAYING -> Playing(item)
                PlayerPhase.PAUSED -> Paused(item)
                PlayerPhase.COMPLETED -> Ended(item)
                PlayerPhase.STOPPED -> Stopped(item)
                PlayerPhase.ERROR -> Failed(item, player.failure)
                else -> Idle(item)
            }
            val position = progress.positionMs ?: player.positionMs ?: 0L
            return PlayerSnapshot(status, position, player.appliedSpeed ?: player.speed)
        }

        /**
         * The service's reading with what the player screen adds: whether playback is held
         * paused, and the artwork key (the item and its artwork revision, bumped when its
         * artwork changed).
         */
        fun screenSnapshotOf(state: MainQueueState, progress: QueuePlayerProgress): PlaybackStateSnapshot {
            val snapshot = snapshotOf(state, progress)
            val player = state.player
            val item = snapshot.state.item
            return PlaybackStateSnapshot(
                snapshot.state,
                snapshot.position,
                snapshot.speed,
                player?.playWhenReady != true,
                if (item == null || player == null) null else "${item.mediaId}#${player.artworkRevision}",
            )
        }
    }
}

/**
 * The position of the item playing, for the player screen's seek bar: a reading each time the
 * player's progress or state changes, none while nothing is queued.
 */
val app.playback3.SessionController.playbackState: kotlinx.coroutines.flow.Flow<app.player.MediaMetadata>
    get() = combine(state, mediaState) { queueState, progress ->
        val player = queueState.player ?: return@combine null
        val item = player.queue.currentEntry() as MediaMetadata? ?: return@combine null
        app.player.MediaMetadata(item.mediaId, progress.positionMs ?: player.positionMs ?: 0L)
    }.filterNotNull().distinctUntilChanged()

/** The player of the running controller, made on first use. */
fun PlaybackConnector.controller(): ServiceControls = ServiceControls.of(playbackController)

// The media session controller under the service's names.
fun MediaSessionController.updateMetadata(snapshot: PlayerSnapshot, artwork: SongArtworkSeed?) = onItemChanged(snapshot, artwork)
fun MediaSessionController.cancelJobs() = cancelPending()
/** The title line last published; cleared with the session. */
var MediaSessionController.lastSnapshot: String?
    get() = lastTitle
    set(value) {
        lastTitle = value
        lastArtist = value
        lastSubtitle = value
    }
var MediaSessionController.lastArtworkKey: String?
    get() = lastKey
    set(value) { lastKey = value }
val MediaSessionController.placeholderArtwork: Bitmap?
    get() = if (lazyArtwork.isInitialized()) lazyArtwork.value as Bitmap? else null

// Audio focus under the service's names.
var AudioFocusController.isReleased: Boolean
    get() = released
    set(value) { released = value }
var AudioFocusController.requestGeneration: Long
    get() = generation
    set(value) { generation = value }
var AudioFocusController.focusJob: Job?
    get() = fadeJob
    set(value) { fadeJob = value }

/** A copy of the item under another queue id and source. */
fun MediaMetadata.copy(mediaId: String? = this.mediaId, source: MediaKind = this.kind): MediaMetadata =
    MediaMetadata(durationMs, uri, artworkUri, songId, mediaId, path, title, artist, album, source)

/** The item's source: library, external file, ... */
val MediaMetadata.source: MediaKind get() = kind

// The session's artwork load under the loader's names: the load under way (key and cache key),
// the artwork published (key and cache key), the load's generation and job.
var MediaSessionController.pendingArtworkKey: String?
    get() = lastTitle
    set(value) { lastTitle = value }
var MediaSessionController.pendingArtworkUri: String?
    get() = lastArtist
    set(value) { lastArtist = value }
var MediaSessionController.publishedArtworkKey: String?
    get() = lastKey
    set(value) { lastKey = value }
var MediaSessionController.publishedArtworkUri: String?
    get() = lastSubtitle
    set(value) { lastSubtitle = value }
val MediaSessionController.metadataGeneration: Long get() = requestId
var MediaSessionController.artworkJob: Job?
    get() = trackJob
    set(value) { trackJob = value }
val MediaSessionController.mediaController: android.support.v4.media.session.MediaControllerCompat get() = session.controller

/** The player's readings the session follows. */
val MediaSessionController.playerStore: PlayerStore get() = PlayerStore(settings.snapshots)

class PlayerStore(val state: StateFlow<PlayerSnapshot>)

/** The snapshot's state, which carries the current item. */
val PlayerSnapshot.queue: state.PlaybackState get() = state

/** Publishes the snapshot with the loaded artwork. */
fun MediaSessionController.applyArtwork(snapshot: PlayerSnapshot, bitmap: Bitmap) = publishState(snapshot, bitmap)

/** The notification follows the session: it is redrawn with the new artwork. */
@Suppress("UNCHECKED_CAST")
val MediaSessionController.notification: NotificationSink get() = NotificationSink(queue as (Any?) -> Any?)

class NotificationSink(private val redraw: (Any?) -> Any?) {
    fun update(snapshot: PlayerSnapshot) {
        redraw.invoke(snapshot)
    }
}

/** Loads the artwork for the session at notification size; null when none can be loaded. */
fun MediaSessionController.loadArtworkBitmap(request: app.artwork.ArtworkRequest): Bitmap? = try {
    com.bumptech.glide.Glide.with(appContext).asBitmap().load(request).submit(512, 512).get()
} catch (e: Exception) {
    null
}

/** An artwork request's identity, as the session compares loads. */
val app.artwork.ArtworkRequest.uri: String get() = cacheKey
