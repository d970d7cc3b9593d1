/*
 * Runs one of four flow-collection jobs for an EditAlbumTagsFragment, chosen by caseIndex. Case 0
 * collects the view model's event flow into a CoroutineBinder, and case 2 collects its state flow
 * into a StateRenderer. Case 1 wraps case 0, and every other index wraps case 2, in
 * repeatOnLifecycle(STARTED) on the view lifecycle. There, collection restarts each time the view
 * reaches STARTED and is cancelled when it falls below.
 */
package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.artist.StateRenderer
import app.coroutines.CoroutineBinder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LifecycleLaunchCoroutine(
    val host: EditAlbumTagsFragment,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(host: EditAlbumTagsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(host, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) = launchCase()


    suspend fun launchCase() {
        val owner = host
        when (caseIndex) {
            0 -> {
                owner.getViewModel().eventFlow.collect(CoroutineBinder(4, owner))
            }
            1 -> {
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleLaunchCoroutine(owner, 0).launchCase()
                }
            }
            2 -> {
                owner.getViewModel().stateFlow.collect(StateRenderer(3, owner))
            }
            else -> {
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleLaunchCoroutine(owner, 2).launchCase()
                }
            }
        }
    }
}
