package app.handlers

import app.library2.SongsTabFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work a screen runs while its view is at a lifecycle state (the block of repeatOnLifecycle);
 * label picks the work. 20: the songs tab, each time it becomes the page shown, brings its empty
 * view in step with the list.
 */
class FragmentTask(
    private val target: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val label: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            20 -> (target as SongsTabFragment).updateEmptyState()
            else -> throw IllegalArgumentException("No fragment task $label")
        }
    }
}
