/*
 * Runs background music playback as a media browser service that owns a media session, a
 * media-style notification, audio focus handling and a broadcast receiver, all driving the shared
 * controller from PlaybackConnector. onCreate takes the playback lease and builds these helpers in
 * order. It then collects player snapshots and favorite ids, so each change updates the session
 * and redraws the notification. updateNotification picks, from the snapshot's status, whether to
 * enter, stay in or leave the foreground, and isForeground records the result. Intents from the
 * notification, widgets and media buttons reach onStartCommand and become queue commands launched
 * on serviceScope, while onDestroy cancels the collectors and releases the lease, session, focus
 * and receiver.
 */
package com.pelnotra.arcmusic.playback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import settings.PlaybackSettings as PlayerGateway
import com.pelnotra.arcmusic.R
import app.playback3.PlaybackConnector
import com.pelnotra.arcmusic.playback.coordinator.QueuePlayerCommand
import com.pelnotra.arcmusic.playback.coordinator.RefreshSongs
import com.pelnotra.arcmusic.playback.coordinator.ReplaceQueueItems
import app.media.MediaKind
import state.Buffering as PlaybackBuffering
import state.Ended as PlaybackEnded
import state.Failed as PlaybackError
import state.Idle as PlaybackIdle
import state.Paused as PlaybackPaused
import state.Playing as PlaybackPreparing
import state.PlayerSnapshot as PlaybackStateSnapshot
import state.Stopped as PlaybackStopped
import app.playback3.QueueCommand
import app.sync.MusicRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lease.ServiceLease
import lease.isHeld
import notification.MediaSessionController
import settings.PlaybackPreferences
import app.coroutines3.PlaybackSettings
import app.flow3.AudioBinder
import app.flow3.AudioFocusController
import app.flow3.BecomingNoisyReceiver
import app.flow3.FocusState
import app.flow3.SongMetadataWatcher as MusicServiceJob
import app.flow3.ServiceCallback

class MusicPlayService : MediaBrowserServiceCompat() {

    /**
     * Main.immediate runs coroutines launched from the main thread at once without a redispatch.
     * SupervisorJob keeps one failed child from cancelling the snapshot and favorite collectors.
     * onDestroy cancels the whole scope.
     */
    @JvmField val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    lateinit var sessionManager: MediaSessionController
    private lateinit var notificationAdapter: PlaybackNotificationAdapter
    private var audioFocusController: AudioFocusController? = null
    private var becomingNoisyReceiver: BecomingNoisyReceiver? = null
    private var metadataUpdater: MusicServiceJob? = null

    private lateinit var lease: ServiceLease
    /**
     * Set only after startForeground returns without throwing, so showNotification knows whether
     * to start the foreground or just repost, and stopForegroundNotification does nothing when the
     * service is not in the foreground.
     */
    private var isForeground = false

    private var stateJob: Job? = null
    private var favoriteJob: Job? = null
    /**
     * Latest player snapshot. It is null until the first snapshot or metadata update arrives, and
     * toggleFavorite, showNotification and the favorites collector all do nothing while it is
     * null.
     */
    @JvmField var currentSnapshot: PlaybackStateSnapshot? = null
    private val favoriteIds = MusicRepository2.favoritesFlow

    @JvmField val binder = AudioBinder()

    /**
     * Lazy so the service's context exists when the pending intent is first built, which happens
     * in updateNotification after onCreate. The intent sends the TOGGLE_FAVORITE action back to
     * onStartCommand, and request codes 1 and 2 keep the two service intents apart.
     */
    private val playIntent by lazy {
        PendingIntent.getService(
            this,
            1,
            Intent(this, MusicPlayService::class.java)
                .setAction("com.pelnotra.arcmusic.playback.TOGGLE_FAVORITE"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private val closeIntent by lazy {
        PendingIntent.getService(
            this,
            2,
            Intent(this, MusicPlayService::class.java)
                .setAction("com.pelnotra.arcmusic.playback.CLOSE"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Applies an edit only when it targets the current queue item's song and that item comes from
     * the library. For example, if song 42 is current and the update is for 43, it returns with
     * nothing changed. Otherwise it replaces the queue entry, then refreshes that song.
     */
    suspend fun applySongMetadataUpdate(update: SongMetadataUpdate) {
        val currentItem = PlaybackConnector.controller().engine.snapshots.value.status.item ?: return
        val songId = currentItem.songId
        if (songId == null || songId != update.songId) {
            return
        }
        val source = currentItem.source
        if (source != MediaKind.LIBRARY) {
            return
        }
        // Only library songs take over the edited metadata, keeping the queue entry's identity.
        val updatedItem = update.item.copy(mediaId = currentItem.mediaId, source = source)
        PlaybackConnector.controller().queueStore.update(ReplaceQueueItems(listOf(updatedItem)))
        PlaybackConnector.controller().queueStore.update(RefreshSongs(setOf(update.songId)))

        // Re-read after the queue updates so the session and notification get the state after the
        // replacement. The media-id check skips them if a different item is current by then, which
        // keeps this song's artwork off another track.
        val snapshot = PlaybackConnector.controller().engine.snapshots.value
        val item = snapshot.status.item
        if (item?.mediaId == currentItem.mediaId) {
            currentSnapshot = snapshot
            sessionManager.updateMetadata(snapshot, update.artwork)
            updateNotification(snapshot, isCurrentSongFavorite(snapshot))
        }
    }

    /**
     * Only Toggle, Next, Previous and Stop are mapped; any other QueueCommand returns without
     * dispatching. The origin label carried by the command is not passed on to the player.
     */
    suspend fun dispatchCommand(command: QueueCommand) {
        val playerCommand = when (command) {
            is QueueCommand.Toggle -> QueuePlayerCommand.TogglePlayPause
            is QueueCommand.Next -> QueuePlayerCommand.SkipToNext
            is QueueCommand.Previous -> QueuePlayerCommand.SkipToPrevious
            is QueueCommand.Stop -> QueuePlayerCommand.Stop
            else -> return
        }
        PlaybackConnector.controller().dispatch(playerCommand)
    }

    /**
     * Every client may connect; the root it gets leads to the empty tree onLoadChildren serves.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot("root", null)

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
    ) {
        result.sendResult(ArrayList())
    }

    /**
     * Clearing the flag means the next showNotification calls startForeground again instead of
     * only reposting.
     */
    fun stopForegroundNotification() {
        if (isForeground) {
            stopForeground(1)
            isForeground = false
        }
    }

    /**
     * Lets non-suspending callers such as onStartCommand issue commands; each runs on the main
     * dispatcher in launch order.
     */
    fun dispatchPlayerCommand(command: QueueCommand) {
        serviceScope.launch {
            dispatchCommand(command)
        }
    }

    /**
     * Does nothing without a snapshot, a current item and a song id. The notification icon is not
     * changed here; it changes only when favoritesFlow emits and favoriteJob redraws.
     */
    fun toggleFavorite() {
        val snapshot = currentSnapshot ?: return

        val trackItem = snapshot.status.item ?: return

        val trackId = trackItem.songId ?: return

        serviceScope.launch(Dispatchers.IO) {
            MusicRepository2.toggleFavorite(trackId)
        }
    }

    /**
     * An item without a song id counts as not favorite.
     */
    fun isCurrentSongFavorite(snapshot: PlaybackStateSnapshot): Boolean {
        val trackId = snapshot.status.item?.songId ?: return false
        return trackId in favoriteIds.value
    }

    /**
     * The first successful call makes the service foreground with id 1002, and later calls repost
     * under the same id, so the notification is replaced in place. If startForeground throws,
     * isForeground stays false and the next call tries again. On success, or after any repost, the
     * current song id is handed to the metadata watcher.
     */
    fun showNotification(notification: Notification) {
        if (!isForeground) {
            val started = runCatching {
                startForeground(1002, notification)
                isForeground = true
            }
            if (started.isSuccess) {
                serviceScope.launch {
                    currentSnapshot?.status?.item?.songId?.let { metadataUpdater?.watch(it) }
                }
            }
        } else {
            try {
                NotificationManagerCompat.from(this).notify(1002, notification)
            } catch (_: Throwable) {
            }
            serviceScope.launch {
                currentSnapshot?.status?.item?.songId?.let { metadataUpdater?.watch(it) }
            }
        }
    }

    /**
     * Apart from the status and item checks, every visible field comes from the session
     * controller, not from the snapshot. Idle, failed or item-less states leave the foreground and
     * return before any building.
     */
    fun updateNotification(
        snapshot: PlaybackStateSnapshot,
        isFavorite: Boolean,
    ) {
        val playbackState = snapshot.status
        val currentMediaItem = playbackState.item

        if (playbackState is PlaybackIdle || playbackState is PlaybackError || currentMediaItem == null) {
            stopForegroundNotification()
            return
        }

        val adapter = notificationAdapter
        val controller = adapter.controller
        val favoriteIntent = playIntent
        val dismissIntent = closeIntent
        val context = adapter.context

        val previousAction = NotificationCompat.Action(
            R.drawable.ic_fastrewind_flat,
            context.getString(R.string.previous),
            adapter.actionIntent(16L)
        )
        val isPlaying = controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        val playPauseIcon = if (isPlaying) R.drawable.ic_pause_flat else R.drawable.ic_play_flat
        val playPauseTitle = context.getString(if (isPlaying) R.string.pause else R.string.play)
        val playPauseAction = NotificationCompat.Action(playPauseIcon, playPauseTitle, adapter.actionIntent(512L))
        val nextAction = NotificationCompat.Action(
            R.drawable.ic_fastforward_flat,
            context.getString(R.string.next),
            adapter.actionIntent(32L)
        )
        val favoriteIcon = if (isFavorite) R.drawable.ic_noti_fav_on else R.drawable.ic_noti_fav_off
        val favoriteTitle = context.getString(if (isFavorite) R.string.unfavorite else R.string.favorite)
        val favoriteAction = NotificationCompat.Action.Builder(favoriteIcon, favoriteTitle, favoriteIntent).build()
        val closeAction = NotificationCompat.Action(
            R.drawable.ic_noti_cancel,
            context.getString(R.string.close),
            dismissIntent
        )
        // Order matters because setShowActionsInCompactView(0, 1, 2) indexes this list, so the
        // compact view shows previous, play/pause and next. Inserting an action ahead of them
        // shifts which buttons appear.
        val actions = listOf(previousAction, playPauseAction, nextAction, favoriteAction, closeAction)

        val builder = NotificationCompat.Builder(context, "music_playback")
        builder.setSmallIcon(R.drawable.ic_notification)
        val mediaMetadata = controller.metadata
        // Falls back from the TITLE key to the description title and then to a placeholder. The
        // subtitle chain below ends at the app name, and the large icon tries ART before ALBUM_ART
        // and may stay null.
        val title =
            mediaMetadata?.getString("android.media.metadata.TITLE")
                ?: mediaMetadata?.description?.title?.toString()
                ?: context.getString(R.string.playback_notification_title_placeholder)
        builder.setContentTitle(title)
        val mediaMetadata2 = controller.metadata
        val subtitle =
            mediaMetadata2?.getString("android.media.metadata.ARTIST")
                ?: mediaMetadata2?.description?.subtitle?.toString()
                ?: context.getString(R.string.app_name)
        builder.setContentText(subtitle)
        val mediaMetadata3 = controller.metadata
        val bitmap =
            mediaMetadata3?.getBitmap("android.media.metadata.ART")
                ?: mediaMetadata3?.getBitmap("android.media.metadata.ALBUM_ART")
        builder.setLargeIcon(bitmap)

        builder.setContentIntent(adapter.contentIntent)
        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT)
        builder.setVisibility(1)
        builder.setOnlyAlertOnce(true)
        // Not ongoing unless playing. A dismissal then sends the CLOSE action through the delete
        // intent, the same as the close button.
        builder.setOngoing(controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING)
        builder.setPriority(1)
        actions.forEach { builder.addAction(it) }
        builder.setStyle(
            MediaStyle()
                .setMediaSession(controller.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
        )
        builder.setDeleteIntent(dismissIntent)

        val notification = builder.build()

        // Paused and the active states repost through showNotification. Stopped first starts the
        // service through startForegroundService when it is not already foreground, then shows the
        // notification.
        when (playbackState) {
            is PlaybackPaused -> showNotification(notification)

            is PlaybackStopped -> {
                try {
                    if (!isForeground) {
                        ContextCompat.startForegroundService(
                            applicationContext,
                            Intent(applicationContext, MusicPlayService::class.java)
                        )
                    }
                    showNotification(notification)
                } catch (t: Throwable) {
                }
            }

            is PlaybackBuffering, is PlaybackEnded, is PlaybackPreparing -> {
                playbackState::class.simpleName
                showNotification(notification)
            }

            is PlaybackIdle, is PlaybackError -> stopForegroundNotification()
        }
    }

    /**
     * Returns the AudioBinder only for the BIND action. Any other intent gets the
     * MediaBrowserServiceCompat binder that browser clients use.
     */
    override fun onBind(intent: Intent): IBinder? {
        if (intent.action == "com.pelnotra.arcmusic.playback.BIND") {
            return binder
        }
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26. The id must match the "music_playback" id passed to the
        // builder in updateNotification.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                "music_playback",
                getString(R.string.playback_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = getString(R.string.playback_notification_channel_description)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        // Take over the playback lease, releasing whichever instance held it before.
        val previousLease = PlaybackConnector.activeLease
        // The new lease's callback stops this instance. It is stored in the field last, and
        // onDestroy checks isInitialized before releasing it.
        val newLease = ServiceLease { stopSelf() }
        PlaybackConnector.activeLease = newLease
        if (previousLease != null) {
            PlaybackConnector.release(previousLease)
        }
        lease = newLease

        // sessionManager must exist before the notification adapter and sessionToken, which both
        // take its session token. Assigning sessionToken exposes the session to browser clients.
        val controller = PlaybackConnector.controller()
        sessionManager = MediaSessionController(
            applicationContext,
            PlayerGateway(controller::dispatch, PlaybackConnector.controller().engine.snapshots),
            serviceScope,
            PlaybackSettings::fastForwardStepMilliseconds,
            PlaybackSettings::rewindStepMilliseconds,
            ServiceCallback(this, 1),
            { toggleFavorite() },
            { stopForegroundNotification() },
            ::isCurrentSongFavorite,
        )
        notificationAdapter = PlaybackNotificationAdapter(applicationContext, sessionManager.session.sessionToken)
        sessionToken = sessionManager.session.sessionToken

        // The watcher calls back into applySongMetadataUpdate for song ids that showNotification
        // gives it to watch.
        metadataUpdater = MusicServiceJob(serviceScope, ::applySongMetadataUpdate)

        // Focus loss dispatches Pause and regain dispatches Play. The two controller references
        // let it ask whether playback was requested and whether it may resume.
        audioFocusController = AudioFocusController(
            applicationContext,
            serviceScope,
            { PlaybackConnector.controller().dispatch(QueuePlayerCommand.Pause) },
            { PlaybackConnector.controller().dispatch(QueuePlayerCommand.Play) },
            ServiceCallback(this, 0),
            PlaybackConnector.controller()::isPlaybackRequested,
            PlaybackConnector.controller()::canResumeAfterFocus,
        )

        val receiver = BecomingNoisyReceiver(
            applicationContext,
            serviceScope,
            { PlaybackConnector.controller().isPlaybackRequested() },
            { PlaybackConnector.controller().dispatch(QueuePlayerCommand.Pause) },
        )
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, while system broadcasts
        // still arrive.
        ContextCompat.registerReceiver(this, receiver, receiver.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        becomingNoisyReceiver = receiver

        // Each snapshot is stored before anything else so toggleFavorite and the favorites
        // collector act on it. Audio focus then follows the new status.
        stateJob = PlaybackConnector.controller().engine.snapshots
            .onEach { snapshot ->
                currentSnapshot = snapshot
                audioFocusController?.followStatus(snapshot.status)
                // The media session follows the player first; the notification reads its state.
                sessionManager.updateMetadata(snapshot, null)
                updateNotification(snapshot, isCurrentSongFavorite(snapshot))
            }
            .launchIn(serviceScope)
        // Redraws with the stored snapshot whenever the favorite set changes; before the first
        // snapshot nothing is drawn.
        favoriteJob = favoriteIds
            .onEach {
                currentSnapshot?.let { snapshot -> updateNotification(snapshot, isCurrentSongFavorite(snapshot)) }
            }
            .launchIn(serviceScope)
        // Launched after both collectors, so the restored session flows through the same path into
        // the session and notification.
        serviceScope.launch {
            PlaybackConnector.controller().restoreLastSession()
        }
    }

    /**
     * Collectors and the metadata watcher stop first, resetting watchedSongId and cancelling its
     * job, so no snapshot writes into a session that is about to be released. serviceScope.cancel
     * then ends any remaining coroutines.
     */
    override fun onDestroy() {
        stateJob?.cancel()
        favoriteJob?.cancel()
        metadataUpdater?.let { updater ->
            updater.watchedSongId = -1L
            updater.job?.cancel()
            updater.job = null
        }
        if (::lease.isInitialized) {
            PlaybackConnector.release(lease)
        }
        PlaybackPreferences.release()
        stopForegroundNotification()
        serviceScope.cancel()

        // The isInitialized guard covers an onCreate that ended before assignment. The session is
        // emptied, with its callback removed, metadata cleared, state set to STATE_NONE and made
        // inactive, before release.
        if (::sessionManager.isInitialized) {
            val session = sessionManager.session
            sessionManager.cancelJobs()
            sessionManager.lastSnapshot = null
            sessionManager.lastArtworkKey = null
            sessionManager.placeholderArtwork?.recycle()

            session.setCallback(null)
            session.setMetadata(null)
            session.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0f)
                    .build()
            )
            session.isActive = false
            session.release()
        }

        // The isReleased flag makes this teardown run once. The generation is incremented and the
        // pending focus job is cancelled before focus is abandoned.
        audioFocusController?.let { focusController ->
            if (!focusController.isReleased) {
                focusController.isReleased = true
                focusController.requestGeneration += 1L
                focusController.focusJob?.cancel()
                focusController.focusJob = null
                focusController.playState = FocusState.None
                focusController.abandonFocus()
            }
        }
        // Unregistered on this service, the same context it was registered with in onCreate.
        becomingNoisyReceiver?.let {
            unregisterReceiver(it)
        }

        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // A restart can find the lease no longer held, so it is taken again the same way as in
        // onCreate. onCreate always runs first, so the field is initialized.
        if (!lease.isHeld) {
            val previousLease = PlaybackConnector.activeLease
            val newLease = ServiceLease { stopSelf() }
            PlaybackConnector.activeLease = newLease
            if (previousLease != null) {
                PlaybackConnector.release(previousLease)
            }
            lease = newLease
        }

        // Notification and widget actions become queue commands tagged with their origin, and
        // CLOSE and STOP both stop. A null or unknown action does nothing beyond the lease check.
        when (intent?.action) {
            "com.pelnotra.arcmusic.playback.PREVIOUS" -> dispatchPlayerCommand(
                QueueCommand.Previous("notification")
            )

            "com.pelnotra.arcmusic.playback.NEXT" -> dispatchPlayerCommand(
                QueueCommand.Next("notification")
            )

            "com.pelnotra.arcmusic.playback.CLOSE" -> dispatchPlayerCommand(QueueCommand.Stop())
            "com.pelnotra.arcmusic.playback.TOGGLE" -> dispatchPlayerCommand(
                QueueCommand.Toggle("notification")
            )

            "com.pelnotra.arcmusic.playback.STOP" -> dispatchPlayerCommand(QueueCommand.Stop())
            "com.pelnotra.arcmusic.playback.WIDGET_PREVIOUS" -> dispatchPlayerCommand(
                QueueCommand.Previous("widget_action")
            )

            "com.pelnotra.arcmusic.playback.WIDGET_TOGGLE" -> dispatchPlayerCommand(
                QueueCommand.Toggle("widget_action")
            )

            "com.pelnotra.arcmusic.playback.WIDGET_NEXT" -> dispatchPlayerCommand(
                QueueCommand.Next("widget_action")
            )

            "com.pelnotra.arcmusic.playback.TOGGLE_FAVORITE" -> toggleFavorite()

            "com.pelnotra.arcmusic.playback.MEDIA_BUTTON" -> {
                if (::sessionManager.isInitialized && intent != null) {
                    // The typed getParcelableExtra is used from API 33 and the deprecated one
                    // below it.
                    val event = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("android.intent.extra.KEY_EVENT", KeyEvent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
                    }
                    if (event != null) {
                        // Handed to the session's own controller so the session callback handles
                        // it like an external media button.
                        sessionManager.session.controller.dispatchMediaButtonEvent(event)
                    }
                }
            }
        }
        // Asks the system to recreate the service after it is killed; the recreated start may
        // carry a null intent, which the when ignores.
        return START_STICKY
    }
}
