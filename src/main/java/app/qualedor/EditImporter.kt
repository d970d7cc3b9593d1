/*
 * Imports, loads, stores and resolves lyrics text for a song, keyed by a positive song id.
 * importText checks the id and the size, parses the text on Dispatchers.Default through
 * runSuspendTask, and saves it only when parsing yields LoadedLyrics. fetchEdit and syncEdit
 * prefer a row already stored in the database and otherwise fall back to processEdit. processEdit
 * tries sidecar lyrics and then a download. The DAO and the repository are obtained lazily on
 * first use.
 */
package app.qualedor

import app.audio.MediaWorkTask
import com.pelnotra.arcmusic.data.MusicRoomDatabase as AppDatabase
import app.db.model.SongLyricsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EditImporter {
    /**
     * The DAO is fetched only on first access, so AppDatabase.getInstance() is not called when the
     * object is initialised.
     */
    val databaseProvider = lazy {
        AppDatabase.getInstance().songLyricsDao()
    }

    val remoteProvider = lazy {
        app.sync.LibraryRepository
    }

    suspend fun importText(
        target: SongLyricsTarget,
        text: String
    ): LyricsOutcome {
        // A null or non-positive id stops the import before the size check, the parsing or any
        // write.
        if (positiveId(target) == null) {
            return LyricsErrorResult(
                target,
                LyricsErrorReason.MISSING_SONG_ID
            )
        }

        // The size is counted in UTF-8 bytes, not characters: 100,000 three-byte characters make
        // 300,000 bytes and are rejected.
        val byteCount = text.toByteArray(Charsets.UTF_8).size
        // Imported text is limited to 256 KiB.
        if (byteCount > 262144) {
            LyricsFileReader.reportOversizedLyricsDefaults(
                byteCount,
                20,
                target.songId,
                "repository_import",
                null
            )
            return LyricsErrorResult(
                target,
                LyricsErrorReason.TOO_LARGE
            )
        }

        val loaded = withContext(Dispatchers.Default) {
            runSuspendTask(MediaWorkTask(
                text, target, StoredLyricsSource,
                null, 14
            ), this) as LyricsOutcome
        }
        // Any outcome other than LoadedLyrics is returned unchanged, and nothing is saved.
        if (loaded !is LoadedLyrics) {
            return loaded
        }

        // Text that parses but fails to store becomes SAVE_FAILED, so a loaded result always means
        // the row was written.
        return if (saveEdit(target, text)) {
            loaded
        } else {
            LyricsErrorResult(
                target,
                LyricsErrorReason.SAVE_FAILED
            )
        }
    }

    suspend fun fetchEdit(songId: Long): Any {
        // Both a non-positive id and a song the repository cannot find give EditSeedUnavailable.
        if (songId <= 0L) return EditSeedUnavailable

        val song = remoteProvider.value.getSong(songId) ?: return EditSeedUnavailable
        // The target's key is the DATABASE_EXPORT prefix plus the song id, and a blank title falls
        // back to displayName.
        val target = SongLyricsTarget(
            "$DATABASE_EXPORT${song.id}",
            song.id,
            song.path,
            if (song.title.isBlank()) {
                song.displayName
            } else {
                song.title
            },
            song.artist
        )

        val stored = databaseProvider.value.findBySongId(songId)

        // A stored row wins over sidecar and download sources, and its raw text is seeded without
        // parsing.
        if (stored != null) {
            return LyricsSeed(target, stored.rawText)
        }

        val loaded = processEdit(target)
        // When neither the sidecar nor the download produced text, the seed is an empty string.
        val seedRaw = loaded.rawText ?: ""

        return LyricsSeed(target, seedRaw)
    }

    suspend fun syncEdit(target: SongLyricsTarget): LyricsOutcome {
        // Without a positive id the database is skipped and automatic resolution is used directly.
        val songId = positiveId(target)
            ?: return processEdit(target).loadResult

        val stored = databaseProvider.value.findBySongId(songId)

        // Once a row exists, its parse outcome is returned even if it fails, and sidecars and
        // downloads are not consulted.
        if (stored != null) {
            return withContext(Dispatchers.Default) {
                runSuspendTask(MediaWorkTask(
                    stored.rawText, target,
                    StoredLyricsSource, null, 14
                ), this) as LyricsOutcome
            }
        }

        return processEdit(target).loadResult
    }

    suspend fun saveEdit(
        target: SongLyricsTarget,
        rawText: String
    ): Boolean {
        // Any exception thrown by upsert becomes false through runCatching, and the row's
        // timestamp is the current wall-clock time.
        val songId = positiveId(target) ?: return false
        return runCatching {
            databaseProvider.value.upsert(
                SongLyricsEntity(
                    songId,
                    System.currentTimeMillis(),
                    target.path,
                    rawText
                )
            )
        }.isSuccess
    }

    suspend fun processEdit(
        target: SongLyricsTarget
    ): AutomaticLyricsResolution =
        resolveEdit(
            target,
            SidecarLyricsReader::read,
            ExternalLyricsDownloader::download
        )

    // Sidecar lyrics are tried first; downloaded lyrics replace them only when they load.
    suspend fun resolveEdit(
        target: SongLyricsTarget,
        readSidecars: suspend (SongLyricsTarget) -> LyricsText,
        downloadExternalLyrics: suspend (SongLyricsTarget) -> LyricsRawResult
    ): AutomaticLyricsResolution {
        // persistedRaw keeps the sidecar text even when that text fails to parse, unless a
        // download later loads.
        var persistedRaw: String? = null
        var result: LyricsOutcome = EmptyLyricsResult(target)

        when (val sidecar = readSidecars(target)) {
            NoLyricsText -> Unit

            is LyricsContent -> {
                persistedRaw = sidecar.rawText
                result = withContext(Dispatchers.Default) {
                    runSuspendTask(MediaWorkTask(
                        sidecar.rawText, target,
                        TextSidecarSource, null, 14
                    ), this) as LyricsOutcome
                }

                // A sidecar that loads returns at once, so no download is attempted.
                if (result is LoadedLyrics) {
                    return AutomaticLyricsResolution(
                        persistedRaw,
                        result
                    )
                }
            }
        }

        when (val downloaded = downloadExternalLyrics(target)) {
            FileRequest ->
                Unit

            is LyricsRawContent -> {
                val sidecarResult = withContext(Dispatchers.Default) {
                    runSuspendTask(MediaWorkTask(
                        downloaded.rawText, target,
                        LrcSidecarSource, null, 14
                    ), this)
                }

                // A download that fails to load keeps the earlier values: if both sources fail,
                // the sidecar's outcome and raw text are returned.
                if (sidecarResult is LoadedLyrics) {
                    result = sidecarResult
                    persistedRaw = downloaded.rawText
                }
            }
        }

        return AutomaticLyricsResolution(
            persistedRaw,
            result
        )
    }

    /**
     * A null, zero or negative songId yields null.
     */
    fun positiveId(target: SongLyricsTarget): Long? =
        target.songId?.takeIf { it > 0L }

    private const val DATABASE_EXPORT = "edit:"
}
