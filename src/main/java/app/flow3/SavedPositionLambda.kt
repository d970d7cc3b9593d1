package app.flow3

import com.pelnotra.arcmusic.data.MusicRoomDatabase
import kotlin.coroutines.Continuation

/**
 * Reads the position a library song was left at from its play history; 0 for a song without
 * history or without an id. The arguments are the compiled lambda's arity, its completion and its
 * variant; none changes what it reads.
 */
class SavedPositionLambda(arity: Int, completion: Continuation<*>?, variant: Int) : suspend (Long?) -> Long {
    override suspend fun invoke(songId: Long?): Long {
        if (songId == null) return 0L
        return MusicRoomDatabase.migrationFactory.getDatabase().playbackDao().getProfile(songId)?.lastPosition ?: 0L
    }
}
