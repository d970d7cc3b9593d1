package app.queue

import app.dispatch2.PlayMode2
import app.sync.MusicRepository2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the songs [source] loads under the queue key [key] (e.g. "Album:42"), from [startId] when
 * given, in [mode]; the result is the play request's (a failure carries its message). Run on IO.
 */
class PlaySourceTask(
    private val key: String,
    private val source: suspend () -> List<Any?>,
    private val startId: Long?,
    private val mode: PlayMode2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        MusicRepository2.playSongs(key, source(), startId, mode)
}
