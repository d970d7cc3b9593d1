/*
 * Builds the state for a screen that shows one music collection: an album, an artist, a folder, a
 * playlist, or one of three smart lists (recently added, recently played, most played). The kind
 * is fixed by the source read from the saved state. Each flow switches on that source once, when
 * it is built. Songs feed the artwork lookup, and the lookup feeds the resolved artwork and its
 * map keyed by song id. Songs, the record for the kind and that map combine into the header, and
 * songs, artwork and header combine into the list state. Every flow is shared with stateIn on
 * viewModelScope and a five-second WhileSubscribed timeout, and the suspend methods read the
 * current songs and header values.
 */
package app.collection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artwork.PlaylistCoverModel
import app.artwork.SongArtworkSeed
import app.db.model.SongEntity
import app.dispatch2.PlayMode2
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.LibraryRepository
import app.sync.MusicRepository2
import app.ui.common.AppHelpers
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Each flow below is built once from a source that cannot change, so showing a different
 * collection needs a new view model instance.
 */
internal class CollectionViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * A null result ends construction through error(), which throws IllegalStateException. Every
     * when below relies on this value being one of the seven collection kinds.
     */
    @JvmField val source: MusicCollection = com.bumptech.glide.c_2.k(savedStateHandle)
        ?: error("Missing collection source")

    /** The same source, under the name the detail screen's click handlers read. */
    @JvmField val collection: MusicCollection = source

    /**
     * Only a playlist source observes the repository. Every other kind holds null for good, which
     * lets songCount, songs and the header read this without a type check.
     */
    private val playlist = when (source) {
        is PlaylistIdCollection -> MusicRepository2.observePlaylist(source.playlistId)
        else -> flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Falls back to 301 while the playlist is null and for every source that is not a playlist, so
     * the value is never null.
     */
    val songCount = when (source) {
        is PlaylistIdCollection -> playlist.map { it?.songCount ?: 301 }
        else -> flowOf(301)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 301)

    /**
     * This when has no else branch, so a new collection kind will not compile until it gets a song
     * flow here. The initial value is an empty list, and loadSongs treats an empty value as
     * nothing loaded.
     */
    private val songs = when (source) {
        is AlbumCollectionItem -> MusicRepository2.observeAlbumSongs(source.albumEntityId)
        is ArtistCollectionItem -> MusicRepository2.observeArtistSongs(source.artistEntityId)
        is FolderCollection -> MusicRepository2.observeFolderContents(source.folderPath)
        is PlaylistIdCollection -> playlist.map { it?.songs ?: emptyList() }
        is RecentlyAddedCollection -> MusicRepository2.observeRecentlyAddedSongs()
        is RecentlyPlayedCollection -> MusicRepository2.observeRecentlyPlayedSongs()
        is MostPlayedCollection -> MusicRepository2.observeMostPlayedSongs()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Non-null only for album sources. The album header waits on it and takes its title, artist,
     * id and artwork path.
     */
    private val album = when (source) {
        is AlbumCollectionItem -> MusicRepository2.observeAlbumById(source.albumEntityId)
        else -> flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Non-null only for artist sources. The artist header stays in its loading state until this
     * emits a record.
     */
    private val artist = when (source) {
        is ArtistCollectionItem -> MusicRepository2.observeArtistById(source.artistEntityId)
        else -> flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Looks the folder up by its path rather than by a numeric id. Its record supplies the header
     * name and the displayedSongs summary.
     */
    private val folder = when (source) {
        is FolderCollection -> MusicRepository2.observeFolderById(source.folderPath)
        else -> flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Album sources skip the per-song lookup and emit one empty SongArtworkLookup. Every other
     * kind looks artwork up by the ids of its current songs.
     */
    private val artworkState = when (source) {
        is AlbumCollectionItem -> flowOf(SongArtworkLookup())
        is ArtistCollectionItem, is FolderCollection, is PlaylistIdCollection,
        is RecentlyAddedCollection, is RecentlyPlayedCollection, is MostPlayedCollection -> {
            // distinctUntilChanged stops a songs emission with the same ids in the same order from
            // starting a new lookup. flatMapLatest cancels a lookup that is still running when the
            // id list does change.
            songs.map { itemsList -> itemsList.map { it.id } }
                .distinctUntilChanged()
                .flatMapLatest { songIds -> MusicRepository2.observeArtworkLookup(songIds) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SongArtworkLookup())

    /**
     * For albums, every songs emission yields an empty ResolvedArtwork, so artworkMap stays empty
     * and the album header uses the album's own artwork path instead.
     */
    private val resolvedArtwork = when (source) {
        is AlbumCollectionItem -> songs.map { ResolvedArtwork() }
        is ArtistCollectionItem, is FolderCollection, is PlaylistIdCollection,
        is RecentlyAddedCollection, is RecentlyPlayedCollection, is MostPlayedCollection -> {
            // Each new value of songs or artworkState resolves the whole current list against the
            // latest lookup.
            notNullValues(
                combine(songs, artworkState) { itemsList, lookup -> lookup.resolve(itemsList) },
                0
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ResolvedArtwork())

    /**
     * Keeps only the map from the resolved artwork and drops maps equal to the last one, so the
     * header combines do not rebuild cover items when nothing in the map changed.
     */
    private val artworkMap = resolvedArtwork.map { it.artworkBySongId }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * The collection as the toolbar's More menu reads it (CollectionState: the album, artist or folder
     * summary, the playlist, or the smart list's summary), null while it is not in the library.
     */
    val displayedSongs = when (source) {
        is AlbumCollectionItem -> MusicRepository2.videosFlow.flatMapLatest { LibraryRepository.songDao.queryAlbumSummaries(listOf(source.albumEntityId), it.showHidden, it.showNoMedia) }.map { list -> list.firstOrNull()?.let { AlbumListItem(it) } }
        is ArtistCollectionItem -> MusicRepository2.artistsFlow.map { list -> list.firstOrNull { it.artist.artistId == source.artistEntityId }?.let { ArtistListItem(it) } }
        is FolderCollection -> folder.map { it?.let { FolderKey(it) } }
        is PlaylistIdCollection -> playlist.map { it?.summary?.let { PlaylistKey(it) } }
        is RecentlyAddedCollection -> songs.map { RecentlyAddedItem(AppHelpers.summarize(it)) }
        is RecentlyPlayedCollection -> songs.map { RecentlyPlayedItem(AppHelpers.summarize(it)) }
        is MostPlayedCollection -> songs.map { MostPlayedKey(AppHelpers.summarize(it)) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The album, artist, folder and playlist branches emit MusicCollectionHeaderLoading.INSTANCE
     * until their record is non-null. Smart lists have no record, so they build a header straight
     * from the songs value, starting with the empty initial list.
     */
    val playlistInfo = when (source) {
        is AlbumCollectionItem -> {
            // The album header ignores artworkMap and shows one PlaylistCollection item made from
            // the album record's own id and artwork path.
            combine(
                album,
                songs
            ) { record, itemsList ->
                record ?: return@combine MusicCollectionHeaderLoading.INSTANCE
                PlaylistHeaderState(
                    playlistName = record.title,
                    playlistSubtitle = record.artist,
                    itemCount = itemsList.size,
                    durationMs = 0,
                    items = listOf(
                        PlaylistCollection(
                            PlaylistCoverModel(
                                record.id,
                                record.artworkPath,
                                null
                            )
                        )
                    )
                )
            }
        }

        is ArtistCollectionItem -> {
            // The artist subtitle counts the current songs, e.g. 12 songs give "12 songs". The
            // covers come from the first three songs.
            combine(
                artist,
                songs,
                artworkMap
            ) { record, itemsList, artworkBySongId ->
                record ?: return@combine MusicCollectionHeaderLoading.INSTANCE
                PlaylistHeaderState(
                    playlistName = record.name,
                    playlistSubtitle = "${itemsList.size} songs",
                    itemCount = itemsList.size,
                    durationMs = 0,
                    items = buildItems(itemsList, null, null, artworkBySongId)
                )
            }
        }

        is FolderCollection -> {
            // The folder header takes its name from the folder record but its subtitle from the
            // source path.
            combine(
                folder,
                songs,
                artworkMap
            ) { record, itemsList, artworkBySongId ->
                record ?: return@combine MusicCollectionHeaderLoading.INSTANCE
                PlaylistHeaderState(
                    playlistName = record.name,
                    playlistSubtitle = source.folderPath,
                    itemCount = itemsList.size,
                    durationMs = 0,
                    items = buildItems(itemsList, null, null, artworkBySongId)
                )
            }
        }

        is PlaylistIdCollection -> {
            // The playlist header passes its id and name to buildItems, so the playlist cover
            // comes first and is followed by at most two song covers.
            combine(
                playlist,
                songs,
                artworkMap
            ) { record, itemsList, artworkBySongId ->
                record ?: return@combine MusicCollectionHeaderLoading.INSTANCE
                PlaylistHeaderState(
                    playlistName = record.name,
                    playlistSubtitle = "${itemsList.size} song(s)",
                    itemCount = itemsList.size,
                    durationMs = 0,
                    items = buildItems(itemsList, source.playlistId, record.name, artworkBySongId)
                )
            }
        }

        is RecentlyAddedCollection -> {
            // All three smart lists go through createPlaylistInfo. Only the title string differs
            // among them.
            songs.combine(artworkMap) { itemsList, artworkBySongId ->
                createPlaylistInfo("Recently Added", "${itemsList.size} songs", itemsList, artworkBySongId)
            }
        }

        is RecentlyPlayedCollection -> {
            songs.combine(artworkMap) { itemsList, artworkBySongId ->
                createPlaylistInfo("Recently Played", "${itemsList.size} songs", itemsList, artworkBySongId)
            }
        }

        is MostPlayedCollection -> {
            songs.combine(artworkMap) { itemsList, artworkBySongId ->
                createPlaylistInfo("Most Played", "${itemsList.size} songs", itemsList, artworkBySongId)
            }
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MusicCollectionHeaderLoading.INSTANCE)

    /**
     * Loading is true exactly while the header is the shared loading instance, compared by
     * identity. After that, the content and empty flags are opposites decided by the song count.
     * E.g. a resolved header with zero songs gives loading=false, content=false, empty=true.
     */
    val uiState = combine(
        songs,
        resolvedArtwork,
        playlistInfo
    ) { itemsList, artwork, header ->
        MusicCollectionSongListUiState(
            itemsList,
            artwork.artworkBySongId,
            header === MusicCollectionHeaderLoading.INSTANCE,
            header !== MusicCollectionHeaderLoading.INSTANCE && itemsList.isNotEmpty(),
            header !== MusicCollectionHeaderLoading.INSTANCE && itemsList.isEmpty()
        )
    }.distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            MusicCollectionSongListUiState(emptyList<SongEntity>(), emptyMap<Long, Any>(), true, false, false)
        )

    /**
     * Maps the header to action state 3 while it is the loading instance and to 0 afterwards. The
     * initial value matches the loading case.
     */
    val playlistFeedback = playlistInfo.map { header ->
        MusicCollectionActionState(if (header === MusicCollectionHeaderLoading.INSTANCE) 3 else 0)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MusicCollectionActionState(3))

    /**
     * Plays the current songs if any are loaded. Otherwise it hands MusicRepository2.loadSongs a
     * lambda that fetches the songs itself. Both paths run on Dispatchers.IO and use one key
     * string per source, e.g. "Album:42" for album id 42.
     */
    suspend fun loadSongs(
        targetSongId: Long?,
        playMode: PlayMode2
    ): Any? {
        // songs.value is the last value shared. Before the first emission, or when the collection
        // really is empty, it is an empty list, and control goes to the loader branch.
        val rawSongs = songs.value
        if (rawSongs.isNotEmpty()) {
            // The key is built from the source kind and its id or path. The loader branch below
            // repeats the same strings, so changing one format means changing both.
            val key = when (source) {
                is AlbumCollectionItem -> "Album:${source.albumEntityId}"
                is ArtistCollectionItem -> "Artist:${source.artistEntityId}"
                is FolderCollection -> "Folder:${source.folderPath}"
                is PlaylistIdCollection -> "Playlist:${source.playlistId}"
                is RecentlyAddedCollection -> "RecentlyAdded"
                is RecentlyPlayedCollection -> "RecentlyPlayed"
                is MostPlayedCollection -> "MostPlayed"
            }
            // playSongs gets the list exactly as loaded, in on-screen order, with targetSongId and
            // playMode passed through unchanged.
            return withContext(Dispatchers.IO) {
                MusicRepository2.playSongs(
                    key,
                    rawSongs,
                    targetSongId,
                    playMode
                )
            }
        }
        // Nothing loaded yet: hand over a loader that fetches the songs for this source
        return when (source) {
            is AlbumCollectionItem -> {
                // The fetch lambda is passed without being called, so when it runs is up to
                // loadSongs.
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "Album:${source.albumEntityId}",
                        { MusicRepository2.getAlbumSongs(source.albumEntityId) },
                        targetSongId,
                        playMode
                    )
                }
            }
            is ArtistCollectionItem -> {
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "Artist:${source.artistEntityId}",
                        { MusicRepository2.getArtistSongs(source.artistEntityId) },
                        targetSongId,
                        playMode
                    )
                }
            }
            is FolderCollection -> {
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "Folder:${source.folderPath}",
                        { MusicRepository2.getFolderSongs(source.folderPath) },
                        targetSongId,
                        playMode
                    )
                }
            }
            is PlaylistIdCollection -> {
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "Playlist:${source.playlistId}",
                        { MusicRepository2.getPlaylistSongs(source.playlistId) },
                        targetSongId,
                        playMode
                    )
                }
            }

            is RecentlyAddedCollection -> {
                // Smart-list keys carry no id, because each of these kinds has only one list.
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "RecentlyAdded",
                        { MusicRepository2.getRecentlyAddedSongs() },
                        targetSongId,
                        playMode
                    )
                }
            }
            is RecentlyPlayedCollection -> {
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "RecentlyPlayed",
                        { MusicRepository2.getRecentlyPlayedSongs() },
                        targetSongId,
                        playMode
                    )
                }
            }
            is MostPlayedCollection -> {
                withContext(Dispatchers.IO) {
                    MusicRepository2.loadSongs(
                        "MostPlayed",
                        { MusicRepository2.getMostPlayedSongs() },
                        targetSongId,
                        playMode
                    )
                }
            }
        }
    }

    /**
     * Only a playlist source can be reordered; any other kind returns a Failure with the
     * failed_to_save_playlist_order string. savePlaylistOrder runs, with 300 as its second
     * argument, only after reorderPlaylistSongs succeeds. A Failure from the reorder is returned
     * as it is.
     */
    suspend fun savePlaylistOrder(): Any? {
        val src = source as? PlaylistIdCollection ?: return Failure<Unit>(
            app.resource.Resource(R.string.failed_to_save_playlist_order)
        )
        // Sends the ids in the current order of songs.value, e.g. songs 7, 3, 9 send [7, 3, 9].
        val result = MusicRepository2.reorderPlaylistSongs(
            src.playlistId,
            songs.value.map { it.id }
        )
        return when (result) {
            is SuccessResult -> MusicRepository2.savePlaylistOrder(src.playlistId, 300)
            is Failure -> result
        }
    }

    /**
     * Returns null for a source that is not a playlist or for an empty selection. Otherwise it
     * returns a Resource message that names the playlist, or the repository's failure resource.
     */
    suspend fun addToPlaylist(
        selectedItemIds: List<Long>
    ): Any? {
        val playlistSource = source as? PlaylistIdCollection ?: return null
        if (selectedItemIds.isEmpty()) return null
        // The name comes from the current header. While the header is still loading, the message
        // is given an empty name.
        val currentPlaylistName = (playlistInfo.value as? PlaylistHeaderState)?.playlistName
            ?: ""
        val result = withContext(Dispatchers.IO) {
            MusicRepository2.addSongsToPlaylist(playlistSource.playlistId, selectedItemIds)
        }
        return when (result) {
            is SuccessResult -> {
                // A positive count picks added_to_playlist and any other count picks
                // already_in_playlist, e.g. 2 gives the first message and 0 the second.
                if (result.value > 0) {
                    app.resource.Resource(
                        R.string.added_to_playlist,
                        listOf(currentPlaylistName)
                    )
                } else {
                    app.resource.Resource(
                        R.string.already_in_playlist,
                        listOf(currentPlaylistName)
                    )
                }
            }
            is Failure -> result.resource
        }
    }

    /**
     * Holds the header builders, which need no view model instance. The public createPlaylistInfo
     * overload only forwards to the private one.
     */
    companion object {
        // Up to three cover items; a named playlist takes the first slot
        @JvmStatic
        fun buildItems(
            songs: List<SongEntity>,
            selectedPlaylistId: Long?,
            selectedPlaylistName: String?,
            artworkBySongId: Map<Long, SongArtworkSeed>
        ): List<Any?> {
            // Each of the first three songs yields one SongCollection item, whether or not its id
            // is in artworkBySongId. A missing id uses the fallback call instead of a map entry.
            val itemModels = buildList {
                songs.take(3).forEach { song ->
                    val artwork = artworkBySongId[song.id] ?: com.bumptech.glide.d_2.o(song, null)
                    add(
                        SongCollection(
                            com.bumptech.glide.c_2.j(artwork)
                        )
                    )
                }
            }

            // Without both an id and a non-blank name, only song covers are returned, e.g. five
            // songs give three items and an empty list gives none.
            if (selectedPlaylistId == null || selectedPlaylistName.isNullOrBlank()) {
                return itemModels
            }

            // The playlist cover reuses the first song's artwork with the same fallback. Its
            // artwork is null when the playlist has no songs.
            val playlistItem = PlaylistCollection(
                PlaylistCoverModel(
                    id = selectedPlaylistId,
                    name = selectedPlaylistName,
                    artwork = songs.firstOrNull()?.let { song ->
                        val artwork = artworkBySongId[song.id] ?: com.bumptech.glide.d_2.o(song, null)
                        com.bumptech.glide.c_2.j(artwork)
                    }
                )
            )

            // Puts the playlist cover first and then at most two song covers, so the list holds
            // one to three items. E.g. a playlist of five songs gives the playlist cover plus the
            // covers of songs one and two.
            return buildList {
                add(playlistItem)
                addAll(itemModels.take(2))
            }.take(3)
        }

        /**
         * Passing no playlist id makes buildItems return just the covers of the first three songs,
         * and itemCount is the full list size.
         */
        private fun createPlaylistInfo(
            title: String,
            subtitle: String,
            songs: List<SongEntity>,
            artworkBySongId: Map<Long, SongArtworkSeed>
        ): PlaylistHeaderState {
            return PlaylistHeaderState(
                playlistName = title,
                playlistSubtitle = subtitle,
                itemCount = songs.size,
                durationMs = 0,
                items = buildItems(
                    songs = songs,
                    selectedPlaylistId = null,
                    selectedPlaylistName = null,
                    artworkBySongId = artworkBySongId
                )
            )
        }

        /** The header of a smart collection (the song-section loaders' form, given the view model). */
        @JvmStatic
        fun createPlaylistInfo(
            @Suppress("UNUSED_PARAMETER") viewModel: CollectionViewModel,
            title: String,
            subtitle: String,
            songs: List<SongEntity>,
            artworkBySongId: Map<Long, SongArtworkSeed>
        ): PlaylistHeaderState = createPlaylistInfo(title, subtitle, songs, artworkBySongId)
    }
}
