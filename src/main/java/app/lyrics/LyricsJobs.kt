package app.lyrics

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the lyrics state in the fragment's view. Kind 0 collects LyricsViewModel.lyricsState;
 * any other kind restarts that collection each time the view reaches STARTED.
 */
class LyricsViewJob(
    private val fragment: LyricsFragment,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.lyricsViewModel.lyricsState.collect(CoroutineBinder(fragment, view))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LyricsViewJob(fragment, view, null, 0).invoke(this)
            }
        }
    }
}

/**
 * Carries out the view model's one-off events (messages, editor, search, import). Kind 0 collects
 * LyricsViewModel.events; any other kind restarts that collection each time the view reaches
 * STARTED.
 */
class LyricsPrefetchJob(
    private val fragment: LyricsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.lyricsViewModel.events.collect(CoroutineBinder(11, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LyricsPrefetchJob(fragment, null, 0).invoke(this)
            }
        }
    }
}
