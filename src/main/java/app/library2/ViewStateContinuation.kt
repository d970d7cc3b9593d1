package app.library2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q_2
import androidx.lifecycle.repeatOnLifecycle
import app.sync.MusicRepository2 as LibraryRepository
import app.handlers.FragmentTask
import app.options.DisplayOptions
import kotlinx.coroutines.flow.collectLatest
import app.library3.LibraryTabListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies started from [SongsTabFragment]; [label] selects the body.
 *
 * Labels 2, 4 and 7 run labels 1, 3 and 6 while the view is at least STARTED;
 * label 0 runs its task while the view is at least RESUMED.
 * Label 5 applies the display mode code held in [exit].
 */
internal class ViewStateContinuation(
    private val owner: SongsTabFragment,
    private val label: Int,
    private var exit: Int = 0,
) : suspend (CoroutineScope) -> Unit {

    /** The form the tab launches it in: (fragment, no completion yet, label). */
    constructor(owner: SongsTabFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, label: Int) : this(owner, label)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    internal suspend fun invoke() {
        when (label) {
            0 -> {
                // RESUMED, not STARTED: the task is cancelled as soon as the view pauses and
                // starts again on each resume.
                owner.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    FragmentTask(owner, null, 20),
                )
            }
            1 -> {
                (owner.viewModel.value as LibraryTabListViewModel).settingsFlow.collectLatest(q_2(owner, null, 10))
            }
            2 -> {
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ViewStateContinuation(owner, 1).invoke()
                }
            }
            3 -> {
                val d = (owner.viewModel.value as LibraryTabListViewModel).pages
                // collectLatest cancels a page submission still running when a newer page arrives.
                d.collectLatest { ItemCollectContinuation(owner, 1, it).invoke() }
            }
            4 -> {
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ViewStateContinuation(owner, 3).invoke()
                }
            }
            5 -> {
                // In this class, label 5 is started only from label 6, with exit set to each
                // emitted displayMode value.
                val info = DisplayOptions.fromCode(exit)
                DisplayOptionBinder.bind(owner.binding.header, info.type, info.order)
            }
            6 -> {
                // A newer mode cancels a header bind still in progress.
                LibraryRepository.displayMode.collectLatest { ViewStateContinuation(owner, 5, it).invoke() }
            }
            else -> {
                owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ViewStateContinuation(owner, 6).invoke()
                }
            }
        }
    }
}
