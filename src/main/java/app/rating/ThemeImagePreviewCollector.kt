/*
 * Collects the fragment's progressFlow, skipping nulls, and runs a ThemeBitmapJob bound to the
 * fragment for each value; kind 1 wraps this collection in the view's STARTED lifecycle.
 */
package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.ThemeBitmapJob
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

class ThemeImagePreviewCollector(
    private val fragment: MusicThemeImagePreviewFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Kind 1 collects while the view is started, any other kind collects at once. */
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) collectLifecycle() else collectProgress()
    }

    suspend fun collectProgress() {
        // collectLatest cancels a job still running when a newer value arrives, so only the newest
        // value's job runs to the end.
        fragment.progressFlow.filterNotNull().collectLatest { ThemeBitmapJob(fragment, null).invoke(it) }
    }

    suspend fun collectLifecycle() {
        // Collection stops when the view drops below STARTED and begins again when it returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectProgress() }
    }

}
