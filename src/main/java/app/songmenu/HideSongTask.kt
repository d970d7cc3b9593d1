package app.songmenu

import app.db.model.SongEntity
import app.menu.HideItemsJob
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Song menu "Hide", after the confirmation: stores a file ignore rule for the song, so it leaves
 * the library (reversible under Settings, hidden files). Toasts song_hidden, or delete_failed.
 */
class HideSongTask(
    private val song: SongEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HideItemsJob().hideSongs(listOf(song)) {}
    }
}
