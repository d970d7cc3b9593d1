/*
 * Coroutine body that, while the fragment's view is at least STARTED, collects the view model's
 * themeState and passes each value to a CoroutineBinder with tag 24 bound to the fragment.
 */
package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HiddenFilesCollector(
    private val fragment: MusicHiddenFilesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on return, suspending until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.getViewModel().themeState.collect(CoroutineBinder(24, fragment))
        }
    }

}
