package app.settings

import androidx.room.coroutines.createFlow
import androidx.room.invalidationTrackerFlow
import androidx.room.util.performSuspending
import app.db.DefaultIgnorePaths
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * The folders the library leaves out or takes in, as the hidden-folder rules (ignore_rules of type
 * FOLDER) hold them: the default system sound folders and those the user hid.
 */
object FolderSettings {
    private val database: MusicRoomDatabase
        get() = MusicRoomDatabase.migrationFactory.getDatabase()

    /** The hidden folders, again whenever the rules change. */
    val excludedFolders: Flow<Set<String>> by lazy {
        createFlow(database, false, arrayOf("ignore_rules")) { connection ->
            connection.prepare("SELECT path FROM ignore_rules WHERE type = ?").use { statement ->
                statement.bindText(1, "FOLDER")
                buildSet { while (statement.step()) add(statement.getText(0)) }
            }
        }
    }

    /** One value each time a hide or show rule is added or removed after the first read. */
    val changes: Flow<Unit> by lazy {
        database.invalidationTrackerFlow("ignore_rules", emitInitialState = true).drop(1).map { }
    }

    /** The folders that hold listed songs. */
    suspend fun loadIncludedFolders(): Set<String> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT DISTINCT folderPath FROM song WHERE state = 'NORMAL'").use { statement ->
                buildSet { while (statement.step()) add(statement.getText(0)) }
            }
        }

    /** Folders the user hid, the default system sound folders left out. */
    @Suppress("UNCHECKED_CAST")
    suspend fun customFolders(): Set<String> {
        val defaults = DefaultIgnorePaths.getDefaultIgnorePaths() as Set<String>
        return performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT path FROM ignore_rules WHERE type = ?").use { statement ->
                statement.bindText(1, "FOLDER")
                buildSet { while (statement.step()) statement.getText(0).takeIf { it !in defaults }?.let(::add) }
            }
        }
    }
}
