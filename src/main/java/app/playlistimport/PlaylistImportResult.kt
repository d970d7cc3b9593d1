package app.playlistimport

/** How importing a picked playlist file (.m3u/.m3u8) ended; each case becomes a status string. */
sealed interface PlaylistImportResult

/** The playlist was created: its id, how many entries matched library songs and how many did not. */
data class PlaylistImported(val playlistId: Long, val importedCount: Int, val notFoundCount: Int) : PlaylistImportResult

/** The file was read but none of its entries is a song in the library. */
object PlaylistNoMatchingSongs : PlaylistImportResult

/** The file is not a playlist type the import reads. */
object PlaylistUnsupportedFile : PlaylistImportResult

/** The file is over the import's size limit. */
object PlaylistTooLarge : PlaylistImportResult

/** The file could be read but is not a valid playlist. */
object PlaylistInvalidFile : PlaylistImportResult

/** The file could not be opened or read. */
object PlaylistReadFailed : PlaylistImportResult
