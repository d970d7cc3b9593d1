/*
 * Saves user edits to song and album tags, turns a single audio file into a library entity, and
 * downloads online cover images into the cache. Both edit paths run in the same order: check the
 * id, resolve an optional pending artwork file, pass it through a helper, write the tags, undo the
 * helper step if the write fails, delete the pending file, then report the changed songs and
 * artwork to the dispatcher. Any failure other than coroutine cancellation becomes a Failure that
 * holds the failed_to_save_tags string and the cause. The companion gives static entry points, and
 * scanSong reads tags with MediaMetadataRetriever and falls back to IjkMediaPlayer for the
 * duration.
 */
package app.sync

import android.content.Context
import android.media.MediaMetadataRetriever
import android.support.v4.media.a_2
import app.coroutines.AppGlobals
import app.db.model.SongEntity
import app.db.model.SongTagPatch
import app.dispatch2.Dispatcher
import app.resource.Failure
import app.resource.Resource
import app.resource.ResultState
import app.resource.SuccessResult
import app.util2.MediaPathUtils
import app.sync.SongCoverFiles as l_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.h4_2
import com.bumptech.glide.f_2
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SongTagRepository {

    /**
     * A songId of zero or below returns a Failure directly. A missing song, a missing pending
     * artwork file or a failed save throws inside the outer runCatching and is turned into a
     * Failure, so callers only ever get a SuccessResult with the saved song or a Failure.
     */
    suspend fun editSongTags(
        input: SongTagsEditInput,
        dispatcher: Dispatcher,
    ): ResultState<*> = runCatching {
        if (input.songId <= 0L) {
            Failure(Resource(R.string.failed_to_save_tags))
        } else {
            // A null lookup throws, so the outer handler reports it as a Failure carrying this
            // exception.
            val song = MusicRepository.getSongById(input.songId)
                ?: throw IllegalArgumentException("Song not found: ${input.songId}")
            // A blank path counts as no pending artwork. For example "  " trims to "", which gives
            // null, so every artwork step below is skipped.
            val pendingArtwork = input.pendingArtworkPath
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let(::File)
            // require throws IllegalArgumentException before the helper runs when the path is not
            // an existing regular file. tagResult is the File the helper returns, and it stays
            // null when no artwork is pending.
            val tagResult = pendingArtwork?.let { image ->
                require(image.isFile) {
                    "Pending song artwork not found: ${image.absolutePath}"
                }
                l_2.u(
                    AppGlobals.getAppContext(),
                    song.id,
                    image,
                )
            }
            // This inner runCatching is here so the artwork step can be undone before the error
            // reaches the outer handler.
            val saved = runCatching {
                // The title falls back to the stored display name and then to "<unknown>", so a
                // title of "  " with a stored name of "" gives "<unknown>". The album falls back
                // the same way and a blank album artist becomes null. Genre, composer and the ids
                // are copied from the stored song, and a null result throws.
                MusicRepository.refreshAlbum(
                    SongTagPatch(
                        id = song.id,
                        displayName = input.title.trim()
                            .ifEmpty { song.displayName.trim() }
                            .ifEmpty { "<unknown>" },
                        artist = f_2.h(input.artist),
                        artistId = song.artistId,
                        album = input.album.trim().ifEmpty { "<unknown>" },
                        albumId = song.albumId,
                        albumArtist = input.albumArtist.trim().takeIf { it.isNotEmpty() },
                        genre = song.genre,
                        year = input.year,
                        track = input.track,
                        discNumber = input.discNumber,
                        composer = song.composer,
                    ),
                    tagResult?.absolutePath,
                ) ?: throw IllegalStateException(
                    "Song tag edit failed: ${input.songId}",
                )
            }.getOrElse { throwable ->
                l_2.j(AppGlobals.getAppContext(), tagResult?.absolutePath)
                // This is rethrown so the outer getOrElse builds the Failure. The pending file
                // stays on disk, because the delete below is never reached.
                throw throwable
            }
            // The pending file is deleted only after a successful save, since the artwork path
            // passed to the save comes from tagResult and not from this file.
            pendingArtwork?.delete()
            // Listeners hear about the one saved song, and its id is listed as artwork-changed
            // only when the save result sets artworkChanged.
            dispatcher.syncTags(
                changedSongs = listOf(saved.song),
                artworkChangedSongIds = if (saved.artworkChanged) {
                    listOf(saved.song.id)
                } else {
                    emptyList()
                },
            )
            SuccessResult(saved.song)
        }
    }.getOrElse { throwable ->
        if (throwable is CancellationException) throw throwable

        // Cancellation was rethrown just above so that it still propagates. Every other error
        // becomes a Failure that keeps the cause.
        Failure(Resource(R.string.failed_to_save_tags), throwable)
    }

    /**
     * Follows the same flow as editSongTags for a whole album, but returns the list of changed
     * songs. When none of the album, album-artist or year flags is set and no cover is pending, it
     * returns an empty list without touching storage or the dispatcher.
     */
    suspend fun editAlbumTags(
        input: AlbumTagsEditInput,
        dispatcher: Dispatcher,
    ): ResultState<*> = runCatching {
        if (input.albumEntityId <= 0L) {
            Failure(Resource(R.string.failed_to_save_tags))
        } else {
            val pendingArtwork = input.pendingCoverPath
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let(::File)
            if (
                !input.albumChanged &&
                !input.albumArtistChanged &&
                !input.yearChanged &&
                pendingArtwork == null
            ) {
                SuccessResult(emptyList())
            } else {
                // The cover must be an existing file before the helper runs. The File the helper
                // returns decides which of the two update calls is used below.
                val tagResult = pendingArtwork?.let { cover ->
                    require(cover.isFile) {
                        "Pending album cover not found: ${cover.absolutePath}"
                    }
                    a_2.n(
                        AppGlobals.getAppContext(),
                        input.albumEntityId,
                        cover,
                    )
                }
                val saved = runCatching {
                    // With a new cover the artwork-aware update runs; otherwise only the tags change.
                    (if (tagResult != null) {
                        MusicRepository.searchTracks(
                            input.albumEntityId,
                            input.album.trim().ifEmpty { "<unknown>" },
                            input.albumArtist.trim(),
                            input.year,
                            input.albumChanged,
                            input.albumArtistChanged,
                            input.yearChanged,
                            tagResult.absolutePath,
                        )
                    } else {
                        // The tag-only result is wrapped so both branches give the same shape,
                        // with no artwork-affected ids and artworkChanged set to false. A null
                        // from either branch throws.
                        MusicRepository.queryLibraryFiles(
                            input.albumEntityId,
                            input.album.trim().ifEmpty { "<unknown>" },
                            input.albumArtist.trim(),
                            input.year,
                            input.albumChanged,
                            input.albumArtistChanged,
                            input.yearChanged,
                        )?.let { changedSongs ->
                            AlbumTagsAndArtworkEditResult(
                                songs = changedSongs,
                                artworkAffectedSongIds = emptyList(),
                                artworkChanged = false,
                            )
                        }
                    }) ?: throw IllegalStateException(
                        "Album tag edit failed: ${input.albumEntityId}",
                    )
                }.getOrElse { throwable ->
                    a_2.g(AppGlobals.getAppContext(), tagResult?.absolutePath)
                    // The cover helper step is undone before rethrowing, and the pending cover
                    // file stays on disk.
                    throw throwable
                }
                pendingArtwork?.delete()
                // Artwork ids come from the save result and are sent only when artworkChanged is
                // true, so a tag-only edit reports none.
                dispatcher.syncTags(
                    changedSongs = saved.songs,
                    artworkChangedSongIds = if (saved.artworkChanged) {
                        saved.artworkAffectedSongIds
                    } else {
                        emptyList()
                    },
                )
                SuccessResult(saved.songs)
            }
        }
    }.getOrElse { throwable ->
        if (throwable is CancellationException) throw throwable

        Failure(Resource(R.string.failed_to_save_tags), throwable)
    }

    /**
     * Downloads on the IO dispatcher into a newly named file in the online cover cache and returns
     * whatever the downloader returns. A blank URL throws IllegalArgumentException before any file
     * is created.
     */
    suspend fun downloadCover(
        context: Context,
        imageUrl: String,
    ): File? {
        val url = imageUrl.trim()
        require(url.isNotEmpty()) { "Image URL is empty." }
        // The result of mkdirs is ignored, and the call does nothing when the directory already
        // exists.
        val cacheDir = File(context.cacheDir, ONLINE_COVER_CACHE_DIRECTORY_NAME)
            .also { it.mkdirs() }
        // A random UUID gives each download its own file name, so concurrent downloads never share
        // one.
        val tempFile = File(cacheDir, "$ONLINE_COVER_FILE_PREFIX${UUID.randomUUID()}.img")
        return try {
            withContext(Dispatchers.IO) {
                CoverImageDownloader.download(url, tempFile)
            }
        } catch (throwable: Throwable) {
            // The partial file is removed on any failure, including cancellation, and then the
            // original throwable is rethrown. A failing delete is swallowed so it cannot replace
            // that error.
            runCatching { tempFile.delete() }
            throw throwable
        }
    }

    companion object {
        /**
         * INSTANCE backs the static edit entry points below.
         */
        @JvmField
        val INSTANCE = SongTagRepository()

        /** The tag editors call the edits on the class: they run on the one shared instance. */
        suspend fun editSongTags(input: SongTagsEditInput, dispatcher: Dispatcher): ResultState<*> =
            INSTANCE.editSongTags(input, dispatcher)

        suspend fun editAlbumTags(input: AlbumTagsEditInput, dispatcher: Dispatcher): ResultState<*> =
            INSTANCE.editAlbumTags(input, dispatcher)

        /**
         * DEFAULT and SHARED are separate from INSTANCE. The class has no fields, so every
         * instance behaves the same.
         */
        @JvmField
        val DEFAULT = SongTagRepository()

        @JvmField
        val SHARED = SongTagRepository()

        /**
         * Builds a SongEntity from one file. It returns null when the file is missing, is smaller
         * than minSizeBytes or has no parent, or when it ends up with no positive duration or one
         * shorter than minDurationMs. A minimum of zero turns that check off.
         */
        @JvmStatic
        fun scanSong(
            minDurationMs: Long,
            minSizeBytes: Long,
            filePath: String,
        ): SongEntity? {
            val file = File(filePath)
            if (!file.exists()) return null
            // For example, with minSizeBytes of 1024, a 900-byte file returns null before any
            // metadata is read.
            if (minSizeBytes > 0L && file.length() < minSizeBytes) return null
            val parent = file.parentFile ?: return null
            // The time is read once, before the slow metadata work, so addedTimeMs holds the time
            // the scan started.
            val now = System.currentTimeMillis()
            val folderPath = MediaPathUtils.normalizePath(parent.absolutePath)
            val folderName = parent.name
            // The first part of the pair becomes volumeName in the entity and the second becomes
            // relativePath.
            val relativePath = PathVisibility.resolve(filePath, folderPath, null, null)

            val retriever = MediaMetadataRetriever()
            // Any failure in setDataSource or in reading a key gives all-null metadata instead of
            // ending the scan, so the duration fallback still runs.
            val metadata = runCatching {
                retriever.setDataSource(filePath)
                val trackAndDisc = a4_2.s(
                    extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER,
                    ),
                    extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER,
                    ),
                )
                Metadata(
                    title = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_TITLE,
                    ),
                    artist = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_ARTIST,
                    ),
                    album = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_ALBUM,
                    ),
                    albumArtist = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST,
                    ),
                    genre = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_GENRE,
                    ),
                    composer = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_COMPOSER,
                    ),
                    year = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_YEAR,
                    )?.toIntOrNull(),
                    mimeType = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_MIMETYPE,
                    ),
                    durationMs = extractTrimmedMetadata(
                        retriever = retriever,
                        keyCode = MediaMetadataRetriever.METADATA_KEY_DURATION,
                    )?.toLongOrNull(),
                    track = trackAndDisc.track,
                    discNumber = trackAndDisc.discNumber,
                )
            }.getOrElse {
                Metadata(null, null, null, null, null, null, null, null, null, null, null)
            }.also {
                // The retriever is released whether extraction succeeded or not, and a failure to
                // release is ignored.
                runCatching { retriever.release() }
            }

            // Without a duration tag, prepare the file with IjkMediaPlayer and wait up to 5 seconds for it.
            val durationMs = metadata.durationMs ?: runCatching {
                val player = IjkMediaPlayer()
                val latch = CountDownLatch(1)
                // This stays 0 when the error listener fires or the wait times out, which makes
                // the scan return null below.
                var preparedDurationMs = 0L
                try {
                    player.setDataSource(filePath)
                    player.setOnPreparedListener {
                        preparedDurationMs = player.duration
                        latch.countDown()
                    }
                    player.setOnErrorListener { _, _, _ ->
                        latch.countDown()
                        true
                    }
                    player.prepareAsync()
                    // The boolean from await is ignored, so a timeout simply returns the current
                    // value.
                    latch.await(5L, TimeUnit.SECONDS)
                    preparedDurationMs
                } finally {
                    // The finally block stops and releases the player even after a timeout or an
                    // exception. Any exception in this block becomes 0 through getOrDefault.
                    player.stop()
                    player.release()
                }
            }.getOrDefault(0L)
            if (durationMs <= 0L) return null
            if (minDurationMs > 0L && durationMs < minDurationMs) return null

            // displayName uses the title tag and falls back to the file name, while title always
            // holds the file name. albumName becomes "<unknown>" when the tag is null or blank.
            return SongEntity(
                path = MediaPathUtils.normalizePath(filePath),
                displayName = metadata.title
                    ?.trim()
                    ?.ifEmpty { file.name }
                    ?: file.name,
                title = file.name,
                durationMs = durationMs,
                sizeBytes = file.length(),
                addedTimeMs = now,
                mimeType = metadata.mimeType,
                artistName = f_2.h(metadata.artist),
                albumName = metadata.album
                    ?.takeIf { it.isNotBlank() }
                    ?.trim()
                    .orEmpty()
                    .ifEmpty { "<unknown>" },
                albumArtistName = metadata.albumArtist,
                genre = metadata.genre,
                year = metadata.year,
                track = metadata.track,
                discNumber = metadata.discNumber,
                composer = metadata.composer,
                folderPath = folderPath,
                folderName = folderName,
                volumeName = relativePath.first,
                relativePath = relativePath.second,
            )
        }

        /**
         * Returns null for a missing key and for a value that is empty after trimming. For example
         * "  " gives null and " Rock " gives "Rock".
         */
        @JvmStatic
        fun extractTrimmedMetadata(
            retriever: MediaMetadataRetriever,
            keyCode: Int,
        ): String? {
            val value = retriever.extractMetadata(keyCode) ?: return null
            return value.trim()
                .takeIf { it.isNotEmpty() }
        }

        private const val ONLINE_COVER_CACHE_DIRECTORY_NAME = "online_cover_cache"
        private const val ONLINE_COVER_FILE_PREFIX = "online_"
    }
}
