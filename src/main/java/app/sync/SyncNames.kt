package app.sync

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.db.model.PlaylistEntity
import app.db.model.SongEntity
import app.util2.MediaPathUtils
import kotlinx.coroutines.flow.Flow

/*
 * The names the sync and repository code uses for classes and fields that exist under other names.
 */

/** MusicRepository2 calls the sync manager LibrarySyncManager. */
typealias LibrarySyncManager = MediaSyncManager

/** The startup check states are the sync states (AwaitingStartupCheck, Syncing, Ready). */
typealias StartupCheckState = SyncState

/** The reasons a sync is requested are the sync triggers. */
typealias SyncReason = SyncTrigger

/** The repository object under its short name. */
typealias MusicRepo = MusicRepository

/** A playlist's own cover. */
val PlaylistEntity.customArtworkPath: String?
    get() = customCoverPath

/** The order a playlist's songs are listed in (its detail sort). */
val PlaylistEntity.sortOrder: Int
    get() = detailSortBy

/** A song's own cover. */
val SongEntity.artworkPath: String?
    get() = customArtworkPath

/** Songs whose own cover an album cover change cleared. */
@Suppress("UNCHECKED_CAST")
val AlbumArtworkUpdateResult.changedSongIds: List<Long>
    get() = clearedSongArtworkIds as List<Long>

val AlbumArtworkUpdateResult.changedCount: Int
    get() = clearedSongArtworkCount

/** Paths in the one form the library stores them in. */
object MediaPaths {
    fun normalize(path: String): String = MediaPathUtils.normalizePath(path)
}

/** Whether hidden-path and .nomedia songs are listed, as the "appsp" preferences say. */
typealias SettingsSnapshot = VisibleSongQueryOptions

/** The same options as the song queries take them. */
typealias SongQueryOptions = VisibleSongQueryOptions

val VisibleSongQueryOptions.showHiddenVideos: Boolean
    get() = showHidden

val VisibleSongQueryOptions.showNoMediaVideos: Boolean
    get() = showNoMedia

val VisibleSongQueryOptions.firstFilter: Boolean
    get() = showHidden

val VisibleSongQueryOptions.secondFilter: Boolean
    get() = showNoMedia

/** Room's observed queries in the object-call form the loaders write (CoroutinesRoom.createFlow). */
object RoomFlows {
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        androidx.room.coroutines.createFlow(db, inTransaction, tableNames, block)
}

/**
 * Songs in a song sort order: 0/1 added (new or old first), 2/3 title, 4/5 length (long or short
 * first), 6/7 size (large or small first); any other order keeps the list as it is.
 */
fun sortSongs(songs: List<SongEntity>, sortOrder: Int): List<SongEntity> {
    val title = compareBy<SongEntity, String>(String.CASE_INSENSITIVE_ORDER) { it.title }
    val comparator: Comparator<SongEntity> = when (sortOrder) {
        0 -> compareByDescending<SongEntity> { it.addedTime }
        1 -> compareBy { it.addedTime }
        2 -> title
        3 -> title.reversed()
        4 -> compareByDescending { it.duration }
        5 -> compareBy { it.duration }
        6 -> compareByDescending { it.size }
        7 -> compareBy { it.size }
        else -> return songs
    }
    return songs.sortedWith(comparator.thenBy { it.id })
}

/** The resume settings under the argument names the settings flow writes (the minimum in seconds). */
fun ResumePlaybackSettings(
    minDurationMs: Int,
    autoResume: Boolean,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): app.coroutines3.ResumePlaybackSettings = app.coroutines3.ResumePlaybackSettings(minDurationMs, autoResume)

/** The database the playlist DAO runs its statements on. */
val app.library.SongRepository2.db: RoomDatabase
    get() = database

/** The hide rules' DAO (ignore_rules), as the hide and show code reaches it. */
object SongDatabaseHolder {
    val songDao: app.library.SongRepository
        get() = LibraryRepository.database.playHistoryDao()

    /** The same DAO as the hidden-files list reaches it. */
    val fileDao: app.library.SongRepository
        get() = songDao
}

/** The database the hide rules' DAO runs its statements on. */
val app.library.SongRepository.db: RoomDatabase
    get() = database

/** The library DAOs as the hidden-files list reaches them: [music] is the song DAO. */
object Repositories {
    val music: app.library.LibraryRepository
        get() = LibraryRepository.database.artistDao() as app.library.LibraryRepository
}

/** The app's path normalization (MediaPathUtils.normalizePath) as one shared instance. */
class PathNormalizer private constructor() {
    fun normalize(path: String?): String? = app.util2.MediaPathUtils.normalizePath(path)

    companion object {
        @JvmField
        val shared = PathNormalizer()
    }
}

/** The hide rules' DAO as the file-rule check reaches it. */
object FolderFilter {
    val ignoreRuleDao: app.library.SongRepository
        get() = SongDatabaseHolder.songDao
}

/** Deletes the hide rule of [path] with [type] (the DAO's refreshSongs statement). */
suspend fun app.library.SongRepository.delete(path: String, type: app.db.model.IgnoreRuleType) {
    refreshSongs(path, type)
}
