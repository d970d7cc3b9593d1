package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineBinder
import app.premium.PremiumState
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment

class ThemePreviewCollector(private val fragment: MusicThemePreviewFragment) {

    /**
     * A StateFlow collect never completes, so this suspends until its coroutine is cancelled.
     */
    suspend fun collectPremium() {
        PremiumState.premiumState.collect(CoroutineBinder(26, fragment))
    }

    suspend fun collectLifecycle() {
        // Runs only while STARTED and is cancelled below it.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectPremium() }
    }

}
