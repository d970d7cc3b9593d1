package app.songmenu

import app.db.model.SongEntity
import app.library2.ViewBindings
import app.sync.MusicRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Song menu "Favorite" / "Unfavorite": puts the song into the Favorites playlist or takes it
 * out. The write runs on IO; a failure shows its message. The menu label follows the favorites
 * set on its next opening.
 */
class FlowBuilder(
    private val actions: SongActions,
    private val song: SongEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { MusicRepository2.toggleFavorite(song.id) }
        ViewBindings.showResult(actions.fragment, result)
    }
}
