/*
 * Groups one-shot maintenance steps: fetching albums inside a CoreUtils database call, counting
 * playlist songs, sending a command to the player engine, deleting songs and removing preference
 * keys. Each step depends only on the arguments it is given.
 */
package app.library

import com.pelnotra.arcmusic.data.MusicRoomDatabase

import app.motion.SessionHolder
import app.coroutines.PlayerCommand
import app.playback.c_2
import app.artwork.CoreUtils
import app.player.DefaultPlayerEngine
import app.player.PlaybackSession
import p7.DatabaseProvider
import q0.Logger
import app.songdelete.SongDeleteService

class PreferenceMigrationJob(
    val value: Any?
) {
    suspend fun migrateAlbums(handler: Handler2): Any? {
        return handler.fetchAlbums(1L)
    }

    suspend fun countPlaylistSongs(service: SongRepository2): Any? {
        return service.countPlaylistSongs()
    }

    suspend fun runEngineCommand(holder: SessionHolder) {
        // Both casts throw ClassCastException unless the holder's session is a PlaybackSession
        // whose engine is a DefaultPlayerEngine.
        val engine = (holder.session as PlaybackSession).engine as DefaultPlayerEngine
        engine.execute(null, PlayerCommand(10))
    }

    suspend fun migrateInTransaction(provider: DatabaseProvider): Any? {
        @Suppress("UNCHECKED_CAST")
        val database = (provider.databaseFactory as () -> Any?)() as MusicRoomDatabase
        val handler = database.handler2()
        return CoreUtils.runWithContextResume(handler.database) { migrateAlbums(handler) }
    }

    suspend fun clearPreferences(checker: c_2): Any? {
        val editor = checker.e.value.edit()
        val keys = checker.f
        // A null key set clears every entry; otherwise only the listed keys are removed.
        if (keys == null) {
            editor.clear()
        } else {
            keys.forEach(editor::remove)
        }
        // commit writes synchronously and reports whether it succeeded. Only on success are the
        // preferences deleted by name (when no entries remain), the key set emptied and Unit
        // returned. On failure the method logs, returns null and leaves the keys untouched.
        if (editor.commit()) {
            if (checker.e.value.all.isEmpty()) {
                checker.c?.deleteSharedPreferences(checker.d)
            }
            keys?.clear()
            return Unit
        }
        Logger.warn("Unable to delete migrated keys from SharedPreferences.")
        return null
    }

    suspend fun deleteSongs(task: SongDeleteService): Any? {
        return task.run()
    }
}
