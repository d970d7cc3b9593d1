package app.qualedor

import app.audio.MediaWorkTask
import app.db.AppDatabase
import app.db.model.SongLyricsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EditImporter {
    val databaseProvider = lazy {
        AppDatabase.instance.songLyricsDao()
    }

    val remoteProvider = lazy {
        AppDatabase.instance.songDao()
    }

    suspend fun importText(
        target: SongLyricsTarget,
        text: String
    ): LyricsOutcome {
        if (positiveId(target) == null) {
            return LyricsErrorResult(
                target = target,
                reason = LyricsErrorReason.MISSING_SONG_ID
            )
        }

        // The limit counts UTF-8 bytes, not characters: 100,000 characters of a three-byte script
        // are 300,000 bytes, which is over 262,144 and rejected.
        val byteCount = text.toByteArray(Charsets.UTF_8).size
        // Imported text is limited to 256 KiB.
        if (byteCount > 262144) {
            LyricsFileReader.reportOversizedLyrics(
                sizeBytes = byteCount,
                maxItems = 20,
                songId = target.songId,
                uriString = "repository_import",
                exception = null
            )
            return LyricsErrorResult(
                target = target,
                reason = LyricsErrorReason.TOO_LARGE
            )
        }

        val loaded = withContext(Dispatchers.Default) {
            MediaWorkTask(
                text, target, ArtistQueueBuilder,
                null, 14
            ).invoke(null)
        }
        // Any outcome other than LoadedLyrics is returned unchanged, and nothing is saved.
        if (loaded !is LoadedLyrics) {
            return loaded
        }

        // Only text that loaded is saved; if the save fails, the loaded result is replaced by
        // SAVE_FAILED.
        return if (saveEdit(target, text)) {
            loaded
        } else {
            LyricsErrorResult(
                target = target,
                reason = LyricsErrorReason.SAVE_FAILED
            )
        }
    }

    suspend fun fetchEdit(songId: Long): Any {
        if (songId <= 0L) return EditSeedUnavailable

        val song = remoteProvider.value.findAlbumById(songId) ?: return EditSeedUnavailable
        val target = SongLyricsTarget(
            playbackSongId = "$DATABASE_EXPORT${song.id}",
            songId = song.id,
            path = song.path,
            title = if (song.title.isBlank()) {
                song.displayName
            } else {
                song.title
            },
            artist = song.artist
        )

        val stored = databaseProvider.value.findBySongId(songId)

        // A stored edit wins over sidecar and downloaded lyrics, and its raw text is returned even
        // if it would not load.
        if (stored != null) {
            return LyricsSeed(target, stored.rawText)
        }

        val loaded = processEdit(target)
        // With no lyrics found, the seed is an empty string.
        val seedRaw = loaded.rawText ?: ""

        return LyricsSeed(target, seedRaw)
    }

    suspend fun syncEdit(target: SongLyricsTarget): LyricsOutcome {
        // Without a positive id, storage is skipped and only automatic resolution runs.
        val songId = positiveId(target)
            ?: return processEdit(target).loadResult

        val stored = databaseProvider.value.findBySongId(songId)

        if (stored != null) {
            return withContext(Dispatchers.Default) {
                MediaWorkTask(
                    stored.rawText, target,
                    ArtistQueueBuilder, null, 14
                ).invoke(null)
            }
        }

        return processEdit(target).loadResult
    }

    suspend fun saveEdit(
        target: SongLyricsTarget,
        rawText: String
    ): Boolean {
        val songId = positiveId(target) ?: return false
        // Any exception thrown by the upsert becomes false instead of propagating.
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
        readSidecars: suspend (SongLyricsTarget) -> SidecarLyricSearchResult,
        downloadExternalLyrics: suspend (SongLyricsTarget) -> DownloadAttemptResult
    ): AutomaticLyricsResolution {
        var persistedRaw: String? = null
        var result: LyricsOutcome = EmptyLyricsResult(target)

        when (val sidecar = readSidecars(target)) {
            NoLyricsText -> Unit

            is LyricsContent -> {
                persistedRaw = sidecar.rawText
                result = withContext(Dispatchers.Default) {
                    MediaWorkTask(
                        sidecar.rawText, target,
                        ChildEntry, null, 14
                    ).invoke(null)
                }

                // A sidecar that fails to load keeps its outcome and raw text as the fallback, and
                // the download is still tried.
                if (result is LoadedLyrics) {
                    return AutomaticLyricsResolution(
                        rawText = persistedRaw,
                        loadResult = result
                    )
                }
            }
        }

        when (val downloaded = downloadExternalLyrics(target)) {
            FileRequest ->
                Unit

            is LyricsRawContent -> {
                val sidecarResult = withContext(Dispatchers.Default) {
                    MediaWorkTask(
                        downloaded.rawText, target,
                        DeleteDocumentsContinuation, null, 14
                    ).invoke(null)
                }

                // A download that fails to load leaves the sidecar outcome and raw text in place.
                if (sidecarResult is LoadedLyrics) {
                    result = sidecarResult
                    persistedRaw = downloaded.rawText
                }
            }
        }

        return AutomaticLyricsResolution(
            rawText = persistedRaw,
            loadResult = result
        )
    }

    /**
     * Zero and negative ids count as missing.
     */
    fun positiveId(target: SongLyricsTarget): Long? =
        target.songId?.takeIf { it > 0L }

    private const val DATABASE_EXPORT = "edit:"
}
