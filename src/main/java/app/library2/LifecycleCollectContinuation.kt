package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.artist.StateRenderer as FragmentStateCollector
import app.coroutines.CoroutineBinder as FragmentFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies started from [EditSongTagsFragment]; [branch] selects the body:
 *   branch == 0  — collects the view model's events
 *   branch == 1  — runs branch 0 while the view is at least STARTED
 *   branch == 2  — collects the view model's state
 *   otherwise    — runs branch 2 while the view is at least STARTED
 */
internal class LifecycleCollectContinuation(
    private val owner: EditSongTagsFragment,
    private val branch: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: EditSongTagsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, branch: Int) : this(owner, branch)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        when (branch) {
            0 -> {
                val dispatcher = owner.viewModel.events
                // Each event is handed to a FragmentFlowCollector bound to this fragment.
                dispatcher.collect(FragmentFlowCollector(6, owner))
            }
            1 -> {
                // Collection is cancelled when the view drops below STARTED and restarted when it
                // returns, so events are never handled while the view is stopped.
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleCollectContinuation(owner, 0).invoke()
                }
            }
            2 -> {
                val state = owner.viewModel.state
                state.collect(FragmentStateCollector(4, owner))
            }
            else -> {
                // Same rule for state. This call suspends until the view lifecycle is destroyed.
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LifecycleCollectContinuation(owner, 2).invoke()
                }
            }
        }
    }
}
