package app.tasks

import app.db.model.SongEntity
import app.search.SearchViewModel
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment

/**
 * Suspend blocks of the search screen; [id] picks the body, [first] and [second] hold what the
 * caller captured.
 */
class SuspendTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : suspend (Any?) -> Any? {

    constructor(
        first: Any?,
        second: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        id: Int,
    ) : this(first, second as Any?, id)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (id) {
            // A song tapped in the results: play it (the search screen reports a failure).
            15 -> with(MusicSearchFragment) { (first as MusicSearchFragment).playQuery(second as SongEntity) }
            // A submitted query goes into the search history.
            16 -> ((first as SearchViewModel).recordMusicSearchQuery as suspend (String) -> Any?).invoke(second as String)
            else -> throw IllegalStateException("Unknown task $id")
        }
        return Unit
    }
}
