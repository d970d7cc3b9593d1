package app.player

import app.db.model.SongEntity
import app.dispatch2.PlayMode2
import app.sync.MusicRepository2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the songs [source] loads as a new queue ([key] names the source, e.g. "Album:42"), from
 * [startSongId] when given, in [mode]; answers with the repository's result (a Resource). The
 * last argument is the compiled lambda's completion.
 */
class PlaySourceTask(
    private val key: String,
    private val source: suspend () -> List<SongEntity>,
    private val startSongId: Long?,
    private val mode: PlayMode2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        MusicRepository2.loadSongs(key, source, startSongId, mode)
}
