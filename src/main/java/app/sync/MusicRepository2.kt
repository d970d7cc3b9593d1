/*
 * Gives the screens one object for reading and changing the music library. Stored settings become
 * eagerly started StateFlows, and those flows feed LibraryRepository queries. Video visibility
 * (the hidden and no-media options) and the sort orders go into observed queries through combine
 * and flatMapLatest, so a settings change reruns the query and cancels the old one. Playlist,
 * cover, favorite and delete edits come back as Resource values: SuccessResult, or Failure with a
 * string resource and the thrown cause. All background work shares one SupervisorJob scope, and
 * the init block wires rescans, cache invalidation and a single warm-up into it.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import app.artwork.deleteAlbumArtwork
import app.artwork.deletePlaylistArtwork
import app.artwork.deleteSongArtwork
import app.collection.SongArtworkLookup
import app.artwork.MediaUtils
import app.db.model.AlbumEntity
import app.dispatch2.PlayMode2
import app.media.StartFromDefault
import app.playback3.AcceptedState
import app.playback3.PlaybackConnector
import app.playback3.ReplaceAndPlay
import app.db.model.ArtistEntity
import app.db.model.ArtistSummary
import app.library.SongListQuery
import app.db.model.FolderInfo
import app.db.model.PlaylistDetail
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.db.model.SongEntity
import app.di.AppGraph
import app.library.PlaylistError as PlaylistFailure
import app.library.PlaylistSuccess
import app.log.AppLogger
import app.menu.MultiActionHandler
import app.media.SongDetailsLoader
import app.resource.Failure
import app.resource.ResultState as Resource
import app.resource.Resource as ResourceMessage
import app.resource.SuccessResult
import app.settings.FolderSettings
import app.coroutines3.MusicSettings
import app.task.WarmupTask
import app.core.AppContext as AppGlobals
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The opt-ins cover flatMapLatest, transformLatest and debounce, which this object uses for every
 * settings-driven query.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
object MusicRepository2 {
    /**
     * Every query and edit in this object goes through this reference, except artistsFlow, which
     * reads LibraryRepository.database directly.
     */
    private val library = LibraryRepository

    /**
     * Parent of scope. Completing or cancelling it runs the completion handler registered in init.
     */
    private val job = SupervisorJob()

    /**
     * Runs on the IO dispatcher. SupervisorJob keeps one failed child from cancelling its
     * siblings. The empty handler drops uncaught exceptions from launched coroutines, so a failing
     * rescan or collector stops without crashing the process.
     */
    val scope = CoroutineScope(job + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    /**
     * Emitted by the sync manager's callback and collected in init to invalidate caches. One
     * buffer slot with DROP_OLDEST means tryEmit never fails, and a burst of syncs collapses into
     * the pending value a slow collector will see.
     */
    @JvmField val updateEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * String keys posted here make the visibility flows reread their preference. With replay 0, an
     * emission made while nothing collects is lost.
     */
    val mediaEvents = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)

    /**
     * Shared with LibrarySyncManager, which receives this same mutable reference.
     */
    private val startupState = MutableStateFlow(StartupCheckState.AwaitingStartupCheck)
    @JvmField val startupStateRef: MutableStateFlow<StartupCheckState> = startupState
    /**
     * False while the state is AwaitingStartupCheck, true for any other state.
     * distinctUntilChanged emits only when that answer flips.
     */
    @JvmField val startupFlow: Flow<Boolean> = startupStateRef
        .map { it != StartupCheckState.AwaitingStartupCheck }
        .distinctUntilChanged()

    /**
     * Registered on the "appsp" preferences in init.
     */
    @JvmField val preferenceListener = PreferenceChangeListener()

    /**
     * Like the other settings-backed flows below, this starts eagerly on scope, so value is usable
     * at once: 0 until the first setting arrives, then the stored value cast to Int.
     */
    val scanMinDuration: StateFlow<Int> = MusicSettings.scanMinDuration.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 0)
    val scanMinSize: StateFlow<Int> = MusicSettings.scanMinSize.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 0)
    /**
     * Handed to LibrarySyncManager only and not exposed.
     */
    private val excludedFolders = FolderSettings.excludedFolders.stateIn(scope, SharingStarted.Eagerly, emptySet())
    /**
     * Loads the included folders once when the flow starts. Later changes to them do not update
     * this flow.
     */
    val includedFolders = flow { emit(FolderSettings.loadIncludedFolders()) }
        .stateIn(scope, SharingStarted.Eagerly, emptySet())
    val songSortOrder: StateFlow<Int> = MusicSettings.musicFlow11.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 0)
    val albumSortOrder: StateFlow<Int> = MusicSettings.albumSortRuleFlow.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 0)
    /**
     * Fixed at 200. It is a MutableStateFlow typed as a read-only StateFlow, so nothing here
     * changes it.
     */
    val recentlyAddedLimit: StateFlow<Int> = MutableStateFlow(200)
    /**
     * Fixed at 2 in the same way.
     */
    val gridColumns: StateFlow<Int> = MutableStateFlow(2)
    val recentlyPlayedLimit: StateFlow<Int> = MutableStateFlow(200)
    /**
     * Starts at 1 rather than 0 until the stored value arrives.
     */
    val viewMode: StateFlow<Int> = MusicSettings.albumViewModeFlow.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 1)

    /**
     * Rereads the preference (default true) each time "showNoMediaVideos" arrives on mediaEvents.
     * onStart and the stateIn initial value both read it up front, so the first value is current
     * before any event.
     */
    private val showNoMediaVideos: StateFlow<Boolean> = mediaEvents
        .filter { it == "showNoMediaVideos" }
        .map { preferences().getBoolean("showNoMediaVideos", true) }
        .onStart { emit(preferences().getBoolean("showNoMediaVideos", true)) }
        .stateIn(scope, SharingStarted.Eagerly, preferences().getBoolean("showNoMediaVideos", true))

    /**
     * Same pattern as showNoMediaVideos, for "showHiddenVideos" with default false.
     */
    private val showHiddenVideos: StateFlow<Boolean> = mediaEvents
        .filter { it == "showHiddenVideos" }
        .map { preferences().getBoolean("showHiddenVideos", false) }
        .onStart { emit(preferences().getBoolean("showHiddenVideos", false)) }
        .stateIn(scope, SharingStarted.Eagerly, preferences().getBoolean("showHiddenVideos", false))

    /**
     * The snapshot every song query takes. The argument order (hidden first, then no-media) must
     * match SettingsSnapshot's constructor, and the initial value is built in the same order.
     */
    val videoVisibility: StateFlow<SettingsSnapshot> =
        combine(showHiddenVideos, showNoMediaVideos) { showHidden, showNoMedia ->
            SettingsSnapshot(showHidden, showNoMedia)
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            SettingsSnapshot(
                preferences().getBoolean("showHiddenVideos", false),
                preferences().getBoolean("showNoMediaVideos", true)
            )
        )

    /**
     * Calls library.warmUp. It is started at most once, from init.
     */
    val warmupTask = WarmupTask(scope) { library.warmUp() }

    /**
     * Receives the context supplier, the scope, the shared startup state and the scan and
     * visibility settings. Its last argument emits on updateEvents, which is how a sync reaches
     * the cache invalidation in init.
     */
    val librarySync = LibrarySyncManager(
        { AppGlobals.context() },
        scope,
        startupStateRef,
        scanMinDuration,
        scanMinSize,
        excludedFolders,
        showHiddenVideos,
        showNoMediaVideos
    ) { updateEvents.tryEmit(Unit) }

    /**
     * Runs once, on first access to the object. The flows it collects are all declared above it,
     * so they are already initialised when it runs.
     */
    init {
        // The listener is added here only; the completion handler registered at the end of this
        // block undoes it.
        preferences().registerOnSharedPreferenceChangeListener(preferenceListener)

        // Video visibility changes after the initial values trigger a rescan.
        merge(
            showNoMediaVideos.drop(1).map { },
            showHiddenVideos.drop(1).map { },
        ).debounce(300L)
            .onEach { refreshLibrary() }
            .launchIn(scope)

        // Every folder-settings change runs a full refresh, with no debounce.
        FolderSettings.changes
            .onEach { refreshLibrary() }
            .launchIn(scope)

        // Each sync update clears the repository caches before the next read.
        updateEvents
            .onEach { library.invalidateCaches() }
            .launchIn(scope)

        // Start the warm-up only once, and only if it has not already run.
        if (!warmupTask.completed.get() && warmupTask.result.get() == null
            && warmupTask.started.compareAndSet(false, true)
        ) {
            // Runs on scope, so it never blocks the first caller of MusicRepository2.
            scope.launch { warmupTask.run() }
        }

        // The listener and the MediaStore observer live as long as this scope; completing or
        // cancelling job unregisters them (MultiActionHandler 13).
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(MultiActionHandler(13) as (Throwable?) -> Unit)
    }

    /**
     * A change of the album sort order or the visibility cancels the running album query and
     * starts a new one with both current values.
     */
    fun observeAlbums() =
        combine(albumSortOrder, videoVisibility) { sortOrder, visibility -> sortOrder to visibility }
            .flatMapLatest { (sortOrder, visibility) ->
                library.observeAlbums(sortOrder, visibility.showHiddenVideos, visibility.showNoMediaVideos)
            }

    /**
     * Suspends until the sync manager's request returns. It is used by the init collectors and by
     * callers asking for a manual rescan.
     */
    suspend fun refreshLibrary() = librarySync.requestSync(SyncReason.MANUAL_REFRESH, true, true, true)

    /**
     * Reads the visibility once, at call time. Unlike the observe methods, later setting changes
     * do not affect the returned list.
     */
    suspend fun loadSongs(): List<SongEntity> {
        val visibility = videoVisibility.value
        return library.getSongs(visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    suspend fun loadRecentlyAddedSongs(): List<SongEntity> {
        val visibility = videoVisibility.value
        return library.getRecentlyAddedSongs(visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    suspend fun loadRecentlyPlayedSongs(): List<SongEntity> {
        val visibility = videoVisibility.value
        return library.getRecentlyPlayedSongs(visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    /**
     * Runs the detail load on the IO dispatcher whatever the caller's dispatcher is.
     */
    suspend fun loadSongDetails(songId: Long) = withContext(Dispatchers.IO) { SongDetailsLoader.load(songId) }

    /**
     * Ids of 0 or less give null without a query.
     */
    suspend fun getSong(songId: Long): SongEntity? {
        if (songId <= 0L) return null
        return library.getSong(songId)
    }

    /**
     * Ids of 0 or less give an empty list without a query.
     */
    suspend fun loadAlbumSongs(albumId: Long): List<SongEntity> {
        if (albumId <= 0L) return emptyList()
        val visibility = videoVisibility.value
        return library.getAlbumSongs(albumId, visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    /**
     * A blank or whitespace-only query returns empty without hitting the database.
     */
    suspend fun searchSongs(query: String): List<SongEntity> {
        if (query.isBlank()) return emptyList()
        val visibility = videoVisibility.value
        return library.searchSongs(query, visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    /**
     * An empty id collection gives one empty map without querying. Otherwise each emission is
     * keyed by song id, and identical maps are suppressed.
     */
    fun observeSongsByIds(songIds: Collection<Long>): Flow<Map<Long, SongEntity>> {
        if (songIds.isEmpty()) return flowOf(emptyMap())
        return library.observeSongsByIds(songIds)
            .map { songs -> songs.associateBy { it.id } }
            .distinctUntilChanged()
    }

    /**
     * Ids of 0 or less give a flow of a single null.
     */
    fun observeSong(songId: Long): Flow<SongEntity?> {
        if (songId <= 0L) return flowOf(null)
        return library.observeSong(songId).distinctUntilChanged()
    }

    /**
     * Sorting happens in memory through sortSongs after each emission. A new sort order or
     * visibility reruns the query.
     */
    fun observeArtistSongs(artistId: Long) =
        combine(songSortOrder, videoVisibility) { sortOrder, visibility -> sortOrder to visibility }
            .flatMapLatest { (sortOrder, visibility) ->
                library.observeArtistSongs(artistId, visibility.showHiddenVideos, visibility.showNoMediaVideos)
                    .map { sortSongs(it, sortOrder) }
            }

    /**
     * Only user-created playlists can take a cover. The returns inside runCatching leave the
     * function directly, so they skip getOrElse; only a thrown error reaches it and is kept as the
     * Failure's cause.
     */
    suspend fun changePlaylistCover(playlistId: Long, artworkPath: String): Resource<Unit> {
        val resolvedPath = artworkPath.trim()
        if (playlistId <= 0L || resolvedPath.isEmpty())
            return Failure(ResourceMessage(R.string.failed_to_change_playlist_cover))
        return runCatching {
            val playlist = library.getPlaylist(playlistId)
                ?: return Failure(ResourceMessage(R.string.failed_to_change_playlist_cover))
            if (playlist.type != PlaylistType.USER_CREATED)
                return Failure(ResourceMessage(R.string.failed_to_change_playlist_cover))
            val updated = library.updatePlaylistArtwork(playlistId, resolvedPath)
            if (!updated)
                return Failure(ResourceMessage(R.string.failed_to_change_playlist_cover))
            // The old artwork is deleted only when the path actually changed, so setting the same
            // file again never deletes the new cover.
            if (playlist.customArtworkPath != resolvedPath)
                deletePlaylistArtwork(AppGlobals.context(), playlist.customArtworkPath)
            SuccessResult(Unit)
        }.getOrElse { Failure(ResourceMessage(R.string.failed_to_change_playlist_cover), it) }
    }

    /**
     * Any sort order value is passed through as given; only the playlist id is checked.
     */
    suspend fun savePlaylistOrder(playlistId: Long, sortOrder: Int): Resource<Unit> {
        if (playlistId <= 0L)
            return Failure(ResourceMessage(R.string.failed_to_save_playlist_order))
        return runCatching {
            library.setPlaylistSortOrder(playlistId, sortOrder)
        }.fold(
            onSuccess = { SuccessResult(Unit) },
            onFailure = { Failure(ResourceMessage(R.string.failed_to_save_playlist_order), it) },
        )
    }

    /**
     * On a bad id or blank path, the supplied artwork file is deleted before failing, so the
     * unused file is not left behind.
     */
    suspend fun changeSongCover(songId: Long, artworkPath: String): Resource<Unit> {
        val resolvedPath = artworkPath.trim()
        if (songId <= 0L || resolvedPath.isEmpty()) {
            deleteSongArtwork(AppGlobals.context(), resolvedPath)
            return Failure(ResourceMessage(R.string.failed_to_change_song_cover))
        }
        // A missing song or a null update result is turned into an exception so both take the
        // single failure path below.
        val result = runCatching {
            val song = library.getSong(songId)
                ?: throw IllegalStateException("Song not found.")
            val updated = library.updateSongArtwork(songId, resolvedPath)
                ?: throw IllegalStateException("Song artwork update failed.")
            song to updated
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // On failure the new artwork file is removed and the database is left as it was.
            deleteSongArtwork(AppGlobals.context(), resolvedPath)
            return Failure(ResourceMessage(R.string.failed_to_change_song_cover), error)
        }
        val (previous, updated) = result.getOrThrow()
        // Compares the stored path before and after the update, and deletes the previous file only
        // when they differ.
        if (previous.artworkPath != updated.artworkPath)
            deleteSongArtwork(AppGlobals.context(), previous.artworkPath)
        // A failed refresh of the playing queue does not fail the cover change.
        runCatching { AppGraph.services().playbackQueue.refreshSongs(listOf(songId)) }
        return SuccessResult(Unit)
    }

    /**
     * Library errors become a Failure. A false result (song not added) still comes back as
     * SuccessResult(false).
     */
    suspend fun addToPlaylist(playlistId: Long, songId: Long): Resource<Boolean> = runCatching {
        library.addSongToPlaylist(playlistId, songId)
    }.fold(
        onSuccess = { SuccessResult(it) },
        onFailure = { Failure(ResourceMessage(R.string.failed_to_add_to_playlist), it) },
    )

    /**
     * An empty id list fails, but a list with no usable ids succeeds with 0. Example: ids [5, 5,
     * -1, 7] with 7 already in the playlist: validIds is [5, 7], idsToAdd is [5], and the result
     * is SuccessResult(1).
     */
    suspend fun addSongsToPlaylist(playlistId: Long, songIds: List<Long>): Resource<Int> {
        if (playlistId <= 0L || songIds.isEmpty())
            return Failure(ResourceMessage(R.string.failed_to_add_to_playlist))
        return runCatching {
            val validIds = songIds.filter { it > 0L }.distinct()
            if (validIds.isEmpty())
                return@runCatching 0
            val existingSet = library.getPlaylistSongIds(playlistId).toSet()
            val idsToAdd = validIds.filter { it !in existingSet }
            if (idsToAdd.isEmpty())
                return@runCatching 0
            library.addSongsToPlaylist(playlistId, idsToAdd)
            idsToAdd.size
        }.fold(
            onSuccess = { SuccessResult(it) },
            onFailure = { Failure(ResourceMessage(R.string.failed_to_add_to_playlist), it) },
        )
    }

    /**
     * The name is trimmed before both the empty check and creation, so "  Mix " is stored as
     * "Mix".
     */
    suspend fun createPlaylist(name: String): Resource<PlaylistEntity> {
        val trimmedName = name.trim()
        if (trimmedName.isEmpty())
            return Failure(ResourceMessage(R.string.name_cannot_be_empty))
        // Maps the library's own result types onto Resource, keeping the library's cause.
        return when (val result = library.createPlaylist(trimmedName, PlaylistType.USER_CREATED)) {
            is PlaylistSuccess -> SuccessResult(result.playlist)
            is PlaylistFailure -> Failure(ResourceMessage(R.string.failed_to_create_playlist), result.cause)
        }
    }

    /**
     * The playlist is read before it is deleted so its artwork path is still known. If no playlist
     * is found, null goes to the artwork delete.
     */
    suspend fun deletePlaylist(playlistId: Long): Resource<Unit> {
        if (playlistId <= 0L)
            return Failure(ResourceMessage(R.string.failed_to_delete_playlist))
        return runCatching {
            val playlist = library.getPlaylist(playlistId)
            library.deletePlaylist(playlistId)
            deletePlaylistArtwork(AppGlobals.context(), playlist?.customArtworkPath)
        }.fold(
            onSuccess = { SuccessResult(Unit) },
            onFailure = { Failure(ResourceMessage(R.string.failed_to_delete_playlist), it) },
        )
    }

    /**
     * Uses the playlist's stored sort order, or 300 when no playlist is found, and drops each row
     * down to its song.
     */
    suspend fun getPlaylistSongs(playlistId: Long): List<SongEntity> {
        if (playlistId <= 0L) return emptyList()
        val visibility = videoVisibility.value
        val sortOrder = library.getPlaylist(playlistId)?.sortOrder ?: 300
        return library.getPlaylistSongs(
            playlistId,
            visibility.showHiddenVideos,
            visibility.showNoMediaVideos,
            sortOrder
        ).map { it.song }
    }

    /**
     * Only negative ids are rejected here; 0 is passed on to the query.
     */
    suspend fun loadArtistSongs(artistId: Long): List<SongEntity> {
        if (artistId < 0L) return emptyList()
        val visibility = videoVisibility.value
        val songs = library.getArtistSongs(artistId, visibility.showHiddenVideos, visibility.showNoMediaVideos)
        if (songs.isEmpty()) return emptyList()
        val sortOrder = songSortOrder.value
        // Sorting runs on the Default dispatcher because it is CPU work on a possibly large list.
        return withContext(Dispatchers.Default) { sortSongs(songs, sortOrder) }
    }

    /**
     * Returns songs in the caller's id order, skipping ids with no song. Example: ids [3, 1, 9]
     * with songs found for 1 and 3 gives [song 3, song 1]. A repeated id repeats its song.
     */
    suspend fun loadSongsInOrder(ids: Collection<Long>): List<SongEntity> {
        if (ids.isEmpty()) return emptyList()
        val orderedIds = ids.toList()
        val songs = library.getSongsByIds(orderedIds)
        if (songs.isEmpty()) return emptyList()
        val songMap = songs.associateBy { it.id }
        return orderedIds.mapNotNull { songMap[it] }
    }

    /**
     * As with addToPlaylist, false from the library is a success carrying false.
     */
    suspend fun removeSongFromPlaylist(playlistId: Long, songId: Long): Resource<Boolean> = runCatching {
        library.removeSongFromPlaylist(playlistId, songId)
    }.fold(
        onSuccess = { SuccessResult(it) },
        onFailure = { Failure(ResourceMessage(R.string.failed_to_remove_from_playlist), it) },
    )

    /**
     * Proceeds when either ids or paths remain after cleaning. Paths are normalised, blanks
     * dropped and duplicates removed before deleting. A failure is logged with both counts before
     * it becomes a Failure.
     */
    suspend fun deleteSongs(songIds: ArrayList<Long>, paths: ArrayList<String>): Resource<Unit> {
        val validIds = songIds.filter { it > 0L }.distinct()
        val normalizedPaths = paths.map { MediaPaths.normalize(it) }.filter { !it.isBlank() }.distinct()
        if (validIds.isEmpty() && normalizedPaths.isEmpty())
            return Failure(ResourceMessage(R.string.delete_failed))
        return runCatching {
            withContext(Dispatchers.IO) { library.deleteSongs(validIds, normalizedPaths) }
        }.fold(
            onSuccess = { SuccessResult(Unit) },
            onFailure = {
                AppLogger.error(it, "AM-MusicRepository", message = {
                    "Failed to delete ${validIds.size} songs and ${normalizedPaths.size} files"
                })
                Failure(ResourceMessage(R.string.delete_failed), it)
            },
        )
    }

    /**
     * The Int is the library's result for the removal. The ids are passed unfiltered.
     */
    suspend fun removeSongsFromPlaylist(playlistId: Long, songIds: ArrayList<Long>): Resource<Int> {
        if (playlistId <= 0L || songIds.isEmpty())
            return Failure(ResourceMessage(R.string.failed_to_remove_from_playlist))
        return runCatching {
            library.removeSongsFromPlaylist(playlistId, songIds)
        }.fold(
            onSuccess = { SuccessResult(it) },
            onFailure = { Failure(ResourceMessage(R.string.failed_to_remove_from_playlist), it) },
        )
    }

    /**
     * The name is checked before the id, so an empty name on a bad id reports the empty-name
     * message.
     */
    suspend fun renamePlaylist(playlistId: Long, newName: String): Resource<PlaylistEntity?> {
        val trimmed = newName.trim()
        if (trimmed.isEmpty())
            return Failure(ResourceMessage(R.string.name_cannot_be_empty))
        if (playlistId <= 0L)
            return Failure(ResourceMessage(R.string.failed_to_rename_playlist))
        return runCatching {
            library.renamePlaylist(playlistId, trimmed)
        }.fold(
            onSuccess = { SuccessResult(it) },
            onFailure = { Failure(ResourceMessage(R.string.failed_to_rename_playlist), it) },
        )
    }

    /**
     * The ids are passed in the given order without checks.
     */
    suspend fun reorderPlaylistSongs(playlistId: Long, songIds: List<Long>): Resource<Unit> {
        if (playlistId <= 0L)
            return Failure(ResourceMessage(R.string.failed_to_save_playlist_order))
        return runCatching {
            library.updatePlaylistSongOrder(playlistId, songIds)
        }.fold(
            onSuccess = { SuccessResult(Unit) },
            onFailure = { Failure(ResourceMessage(R.string.failed_to_save_playlist_order), it) },
        )
    }

    /**
     * No checks on the list; any library error becomes a Failure.
     */
    suspend fun savePlaylistsOrder(ordered: List<Long>): Resource<Unit> = runCatching {
        library.updatePlaylistOrder(ordered)
    }.fold(
        onSuccess = { SuccessResult(Unit) },
        onFailure = { Failure(ResourceMessage(R.string.failed_to_save_playlist_order), it) },
    )

    /**
     * Membership is read before runCatching, so errors from reading the favorites playlist reach
     * the caller as exceptions. A false add or remove is thrown so that the failure message can
     * follow the state before the toggle.
     */
    suspend fun toggleFavorite(songId: Long): Resource<FavoriteToggleResult> {
        if (songId <= 0L)
            return Failure(ResourceMessage(R.string.failed_to_update_favorites))
        val favoritePlaylist = library.getFavoritesPlaylist()
        val isFavorite = library.isSongInPlaylist(favoritePlaylist.id, songId)
        return runCatching {
            if (isFavorite) {
                if (!library.removeSongFromPlaylist(favoritePlaylist.id, songId))
                    throw IllegalStateException("Remove favorite failed")
                FavoriteToggleResult(false)
            } else {
                if (!library.addSongToPlaylist(favoritePlaylist.id, songId))
                    throw IllegalStateException("Add favorite failed")
                FavoriteToggleResult(true)
            }
        }.fold(
            onSuccess = { SuccessResult(it) },
            onFailure = {
                val errorRes = if (isFavorite) R.string.failed_to_remove_from_favorites else R.string.failed_to_add_to_favorites
                Failure(ResourceMessage(errorRes), it)
            },
        )
    }

    /**
     * The early returns inside runCatching leave the function directly; only thrown errors reach
     * getOrElse.
     */
    suspend fun changeAlbumCover(albumId: Long, artworkPath: String): Resource<Unit> {
        val resolvedPath = artworkPath.trim()
        if (albumId <= 0L || resolvedPath.isEmpty())
            return Failure(ResourceMessage(R.string.failed_to_change_album_cover))
        return runCatching {
            val album = library.getAlbum(albumId)
                ?: return Failure(ResourceMessage(R.string.failed_to_change_album_cover))
            val update = library.updateAlbumArtwork(albumId, resolvedPath)
                ?: return Failure(ResourceMessage(R.string.failed_to_change_album_cover))
            val previous = album.artworkPath
            val unchanged = previous == update.album.artworkPath
            if (!unchanged)
                deleteAlbumArtwork(AppGlobals.context(), previous)
            // If the album path changed, every song in the update is refreshed in the queue. If it
            // stayed the same but some songs changed, only changedSongIds are refreshed. Example:
            // unchanged path with changedCount 2 refreshes just those two songs.
            if (!unchanged || update.changedCount > 0) {
                val songIds = if (!unchanged) update.songIds else update.changedSongIds
                // A failed refresh of the playing queue does not fail the cover change.
                runCatching { AppGraph.services().playbackQueue.refreshSongs(songIds) }
            }
            SuccessResult(Unit)
        }.getOrElse { Failure(ResourceMessage(R.string.failed_to_change_album_cover), it) }
    }

    /*
     * The names the library screens read settings and lists under.
     */

    /** The MediaStore sync. */
    val syncManager: MediaSyncManager
        get() = librarySync

    /** One value after each sync that changed the library. */
    val updates: Flow<Unit>
        get() = updateEvents

    /** The song sort order (Songs tab; artist and folder details). */
    @JvmField
    val genresFlow: StateFlow<Int> = songSortOrder

    /** The artist detail's song sort order, the song sort order. */
    @JvmField
    val currentGenreQuery: StateFlow<Int> = songSortOrder

    /** The album sort order (Albums tab). */
    @JvmField
    val sortOrderFlow: StateFlow<Int> = albumSortOrder

    /** The folder sort order (Folders tab). */
    @JvmField
    val recentFlow: StateFlow<Int> = MusicSettings.folderSortRuleFlow.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 200)

    /**
     * The same instance as recentFlow, under a second name.
     */
    @JvmField
    val folderSortOrder: StateFlow<Int> = recentFlow

    /** The artist sort order (Artists tab). */
    @JvmField
    val playlistsFlow: StateFlow<Int> = MusicSettings.artistSortRuleFlow.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 200)

    /**
     * The same instance as playlistsFlow.
     */
    @JvmField
    val artistSortOrder: StateFlow<Int> = playlistsFlow

    /** The playlist sort order (Playlists tab). */
    @JvmField
    val playlistSortOrder: StateFlow<Int> = MusicSettings.playlistsSortRuleFlow.map { it as Int }.stateIn(scope, SharingStarted.Eagerly, 0)

    /** The songs tab's sort order, as its header shows it. */
    @JvmField
    val displayMode: StateFlow<Int> = songSortOrder

    /** The visibility options every song query takes. */
    @JvmField
    val videosFlow: StateFlow<SettingsSnapshot> = videoVisibility

    /**
     * The same instance as videoVisibility, as are videosFlow and libraryChanges.
     */
    @JvmField
    val searchSource: StateFlow<SettingsSnapshot> = videoVisibility

    /**
     * The same instance as videoVisibility.
     */
    @JvmField
    val libraryChanges: StateFlow<SettingsSnapshot> = videoVisibility

    /** The ids of the songs in Favorites. */
    @JvmField
    val favoritesFlow: StateFlow<Set<Long>> = library.observeFavoriteIds().stateIn(scope, SharingStarted.Eagerly, emptySet())

    /**
     * Reruns a query over the "song" and "artists" tables whenever either table or the visibility
     * changes. WhileSubscribed(5000) keeps the query alive for five seconds after the last
     * collector leaves, and the value starts as an empty list.
     */
    @JvmField
    val artistsFlow: StateFlow<List<ArtistSummary>> = videoVisibility
        .flatMapLatest { options ->
            @Suppress("UNCHECKED_CAST")
            RoomFlows.createFlow(LibraryRepository.database, true, arrayOf("song", "artists"), SongListQuery(10, options.showHiddenVideos, options.showNoMediaVideos) as (androidx.sqlite.SQLiteConnection) -> Any?)
                .map { it as List<ArtistSummary> }
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The albums with a listed song, in the album sort order. */
    val albums: Flow<List<AlbumEntity>>
        get() = observeAlbums()

    /**
     * Both names return a new observeArtistSongs flow on each call.
     */
    fun artistSongsFlow(artistId: Long): Flow<List<SongEntity>> = observeArtistSongs(artistId)

    /**
     * JvmStatic exposes this as a static method to Java callers of the object.
     */
    @JvmStatic fun artistSongs(artistId: Long): Flow<List<SongEntity>> = observeArtistSongs(artistId)

    /** All playlists with their song counts (Favorites among them), in the manual order. */
    @JvmStatic fun observeVideos(): Flow<List<PlaylistSummary>> =
        videoVisibility.flatMapLatest { library.observePlaylistSummaries(false, it.showHiddenVideos, it.showNoMediaVideos) }

    /** The user's playlists with their song counts, in the manual order. */
    fun changes(): Flow<List<PlaylistSummary>> =
        videoVisibility.flatMapLatest { library.observePlaylistSummaries(true, it.showHiddenVideos, it.showNoMediaVideos) }

    /** A playlist's detail sort order. */
    suspend fun updateSortSetting(playlistId: Long, sortOrder: Int): Resource<Unit> = savePlaylistOrder(playlistId, sortOrder)

    /** Adds the library song with this path to the playlist; false when no song has it or it is already there. */
    suspend fun addSongByPath(playlistId: Long, path: String): Boolean {
        // The path is normalised before lookup, so it matches the form deleteSongs stores. An
        // unknown path returns false without touching the playlist.
        val songId = library.findSongIdByPath(MediaPaths.normalize(path)) ?: return false
        return library.addSongToPlaylist(playlistId, songId)
    }

    /** Watches MediaStore's audio rows while the app runs. */
    @JvmField
    val coverUpdater = MediaObserverHolder()

    /** A change MediaStore reported: the row is read again, or a sync runs. */
    fun onMediaChange(change: MediaChange) {
        // Launched on scope, so the caller returns at once. Failures in handling are dropped by
        // the scope's handler.
        scope.launch { librarySync.handleMediaUri(change) }
    }

    /*
     * The collection screens' reads: each observed list follows the visibility settings, and a
     * change of them runs the query again.
     */

    fun observePlaylist(playlistId: Long): Flow<PlaylistDetail?> =
        videoVisibility.flatMapLatest { library.observePlaylistDetail(playlistId, it.showHiddenVideos, it.showNoMediaVideos) }

    /**
     * Reruns on each visibility change, like the other observe methods that use flatMapLatest.
     */
    fun observeAlbumSongs(albumId: Long): Flow<List<SongEntity>> =
        videoVisibility.flatMapLatest { library.observeAlbumSongs(albumId, it.showHiddenVideos, it.showNoMediaVideos) }

    /** A folder's songs in the song sort order, as an artist's (observeArtistSongs). */
    fun observeFolderContents(folderPath: String): Flow<List<SongEntity>> =
        combine(songSortOrder, videoVisibility) { sortOrder, visibility -> sortOrder to visibility }
            .flatMapLatest { (sortOrder, visibility) ->
                library.observeFolderSongs(folderPath, visibility.showHiddenVideos, visibility.showNoMediaVideos).map { sortSongs(it, sortOrder) }
            }

    /**
     * Uses the limits the library applies; recentlyAddedLimit is not passed here.
     */
    fun observeRecentlyAddedSongs(): Flow<List<SongEntity>> =
        videoVisibility.flatMapLatest { library.observeRecentlyAddedSongs(it.showHiddenVideos, it.showNoMediaVideos) }

    /**
     * Same pattern, for play history.
     */
    fun observeRecentlyPlayedSongs(): Flow<List<SongEntity>> =
        videoVisibility.flatMapLatest { library.observeRecentlyPlayedSongs(it.showHiddenVideos, it.showNoMediaVideos) }

    /**
     * Same pattern, for play counts.
     */
    fun observeMostPlayedSongs(): Flow<List<SongEntity>> =
        videoVisibility.flatMapLatest { library.observeMostPlayedSongs(it.showHiddenVideos, it.showNoMediaVideos) }

    /**
     * No visibility options are applied to a single album, artist or artwork lookup.
     */
    fun observeAlbumById(albumId: Long): Flow<AlbumEntity?> = library.observeAlbum(albumId)

    /**
     * Same as observeAlbumById: no visibility filter.
     */
    fun observeArtistById(artistId: Long): Flow<ArtistEntity?> = library.observeArtist(artistId)

    /**
     * The folder's summary follows the visibility, so its counts can change when the options
     * change.
     */
    fun observeFolderById(folderPath: String): Flow<FolderInfo?> =
        videoVisibility.flatMapLatest { library.observeFolder(folderPath, it.showHiddenVideos, it.showNoMediaVideos) }

    /**
     * Each emission of album artwork is wrapped in a new SongArtworkLookup.
     */
    fun observeArtworkLookup(songIds: List<Long>): Flow<SongArtworkLookup> =
        library.observeAlbumArtwork(songIds).map { SongArtworkLookup(it) }

    /**
     * Same result as loadAlbumSongs, including the empty list for ids of 0 or less.
     */
    suspend fun getAlbumSongs(albumId: Long): List<SongEntity> = loadAlbumSongs(albumId)

    /**
     * Same result as loadArtistSongs, sorted in the song sort order.
     */
    suspend fun getArtistSongs(artistId: Long): List<SongEntity> = loadArtistSongs(artistId)

    /**
     * Takes the visibility at call time and no sort order.
     */
    suspend fun getFolderSongs(folderPath: String): List<SongEntity> {
        val visibility = videoVisibility.value
        return library.getFolderSongs(folderPath, visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    /**
     * Alias of loadRecentlyAddedSongs.
     */
    suspend fun getRecentlyAddedSongs(): List<SongEntity> = loadRecentlyAddedSongs()

    /**
     * Alias of loadRecentlyPlayedSongs.
     */
    suspend fun getRecentlyPlayedSongs(): List<SongEntity> = loadRecentlyPlayedSongs()

    /**
     * Takes the visibility at call time.
     */
    suspend fun getMostPlayedSongs(): List<SongEntity> {
        val visibility = videoVisibility.value
        return library.getMostPlayedSongs(visibility.showHiddenVideos, visibility.showNoMediaVideos)
    }

    /** Every visible song, again on each change of the song table or of the visibility options. */
    @JvmField
    val songsFlow: StateFlow<List<SongEntity>> = videoVisibility
        .flatMapLatest { library.observeSongs(it.showHiddenVideos, it.showNoMediaVideos) }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The folders of [songs] for the home folder selection: one FolderInfo per folder path (song
     * count, total length and size, newest addition), in folder sort order [sortOrder].
     */
    suspend fun filterSongsForHomeFolderSelection(songs: List<SongEntity>, sortOrder: Int): List<FolderInfo> {
        // Example: two songs in "/a" (durations 100 and 200) and one in "/b" give two entries.
        // "/a" has count 2, duration 300, and the newest addedTime of its two songs. The folder
        // name comes from the group's first song. groupBy never makes an empty group, so maxOf is
        // always given values.
        val folders = songs.groupBy { it.folderPath }.map { (path, inFolder) ->
            FolderInfo(
                path, inFolder.first().folderName, inFolder.size, inFolder.sumOf { it.duration },
                inFolder.sumOf { it.size }, inFolder.maxOf { it.addedTime },
            )
        }
        // Holds the unsorted list unless SongSortTask passes a list to the collector below.
        var sorted: List<FolderInfo> = folders
        // The collector captures the sorted list, and the cast assumes it holds FolderInfo values.
        @Suppress("UNCHECKED_CAST")
        SongSortTask(sortOrder, 2, FlowCollector<Any?> { sorted = it as List<FolderInfo> }).emit(folders)
        return sorted
    }

    /** The search screen's song results (each with its album artwork) for [query]. */
    fun searchSongArtworkItemsFlow(query: String): Flow<Any?> = searchFlow(4, query)

    /**
     * Like the others, a thin wrapper over searchFlow with its own mode.
     */
    fun searchAlbumSummariesFlow(query: String): Flow<Any?> = searchFlow(1, query)

    /**
     * Same wrapper, for artists.
     */
    fun searchArtistSummariesFlow(query: String): Flow<Any?> = searchFlow(2, query)

    /**
     * Same wrapper, for playlists.
     */
    fun searchPlaylistsFlow(query: String): Flow<Any?> = searchFlow(3, query)

    /** A blank query finds nothing; otherwise the search reruns when the visibility options change. */
    private fun searchFlow(mode: Int, query: String): Flow<Any?> {
        // Trimming first means "  " counts as blank and returns one empty list.
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return flowOf(emptyList<Any?>())
        // transformLatest cancels a running search when the visibility options change and starts
        // over with the new snapshot.
        return searchSource.transformLatest(SongQueryRunner(mode, trimmed))
    }

    /**
     * Plays [songs] as a new queue ([queueKey] names the source, e.g. "Album:42"), from
     * [startSongId] when it is among them (else from the first, or shuffled for SHUFFLE_ALL).
     * Nothing to play, or a queue the player turns down, gives a Failure.
     */
    suspend fun playSongs(queueKey: String, songs: List<*>, startSongId: Long?, mode: PlayMode2): Resource<Unit> {
        // Items that are not SongEntity are skipped, so a list holding none of them fails with
        // no_songs.
        val entities = songs.filterIsInstance<SongEntity>()
        if (entities.isEmpty()) return Failure(ResourceMessage(R.string.no_songs))
        // Example: song ids [4, 8, 9] with start 8 gives anchor 1. A start of 5 or null gives a
        // null anchor, which leaves the start to the mode.
        val anchor = startSongId?.let { id -> entities.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
        // Each song becomes a media item, and only its metadata is handed to the player.
        val items = entities.map { MediaUtils.createMediaItem(it).toMediaMetadata() }
        return runCatching {
            // Errors from the dispatch are caught below.
            val controller = PlaybackConnector.playbackController
            // Replaces the whole queue with these items in one command.
            controller.dispatch(ReplaceAndPlay(items, mode, anchor, StartFromDefault))
        }.fold(
            onSuccess = { response ->
                if (response is AcceptedState) SuccessResult(Unit)
                else Failure(ResourceMessage(R.string.play_failed))
            },
            onFailure = { error ->
                if (error is kotlin.coroutines.cancellation.CancellationException) throw error
                Failure(ResourceMessage(R.string.play_failed), error)
            },
        )
    }

    /** Loads the songs of [queueKey]'s source with [loader], then plays them as [playSongs] does. */
    suspend fun loadSongs(queueKey: String, loader: suspend () -> List<SongEntity>, startSongId: Long?, mode: PlayMode2): Resource<Unit> =
        playSongs(queueKey, loader(), startSongId, mode)

    /**
     * Fetched from the application context on every call, so no reference to the preferences is
     * held.
     */
    private fun preferences(): SharedPreferences =
        AppGlobals.context().getSharedPreferences("appsp", Context.MODE_PRIVATE)
}
