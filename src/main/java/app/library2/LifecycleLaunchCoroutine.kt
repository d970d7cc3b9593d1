package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.artist.StateRenderer
import app.coroutines.CoroutineBinder

class LifecycleLaunchCoroutine(
    val host: EditAlbumTagsFragment,
    val caseIndex: Int
) {

    suspend fun launchCase() {
        val owner = host
        when (caseIndex) {
            0 -> {
                // Cases 0 and 2 collect until their coroutine is cancelled; cases 1 and 3 wrap
                // them.
                owner.getViewModel().events.collect(CoroutineBinder(4, owner))
            }
            1 -> {
                // Collection stops below STARTED and restarts with a new collector each time the
                // lifecycle reaches STARTED again.
                owner.u().repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleLaunchCoroutine(owner, 0).launchCase()
                }
            }
            2 -> {
                owner.getViewModel().state.collect(StateRenderer(3, owner))
            }
            else -> {
                owner.u().repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleLaunchCoroutine(owner, 2).launchCase()
                }
            }
        }
    }
}
