/*
 * Forwards each value of PremiumState.premiumState to a CoroutineBinder with tag 26 bound to the
 * preview fragment; kind 1 collects only while the fragment's view is STARTED.
 */
package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import app.premium.PremiumState
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ThemePreviewCollector(
    private val fragment: MusicThemePreviewFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Kind 1 collects while the view is started, any other kind collects at once. */
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) collectLifecycle() else collectPremium()
    }

    suspend fun collectPremium() {
        // collect suspends for as long as the flow keeps emitting, so outside kind 1 collection
        // ends only when the launching scope is cancelled.
        PremiumState.premiumState.collect(CoroutineBinder(26, fragment))
    }

    suspend fun collectLifecycle() {
        // Each return to STARTED starts a new collection of the premium flow.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectPremium() }
    }

}
