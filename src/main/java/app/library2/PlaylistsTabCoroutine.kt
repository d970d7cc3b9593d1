package app.library2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work the playlists tab launches; label picks it. 4: the manual sort was picked, so the user's
 * playlists are checked and the manual sort screen opened (see PlaylistsTabFragment.openManualSort).
 */
class PlaylistsTabCoroutine(
    private val owner: PlaylistsTabFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            4 -> owner.openManualSort()
            else -> throw IllegalArgumentException("No playlists tab task $label")
        }
    }
}
