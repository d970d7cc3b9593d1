/*
 * Collects the combined theme and background settings for the theme screen and hands each result
 * to a collector built with the number 25 and the fragment. With caseId 0 it collects directly.
 * With any other id it runs case 0 only while the fragment's view is at least STARTED.
 */
package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.ThemeBackgroundStore
import app.coroutines.CoroutineBinder as FragmentCollector
import com.pelnotra.arcmusic.ui.settings.MusicThemeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

// Case 0 collects the theme state; any other case repeats case 0 while the view lifecycle is started
class MusicThemeCoroutine(
    private val fragment: MusicThemeFragment,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the completion is not kept. */
    constructor(fragment: MusicThemeFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(fragment, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        // For example, caseId 1 suspends here until the view is destroyed and restarts case 0 each
        // time the view returns to STARTED.
        if (caseId != 0) {
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                MusicThemeCoroutine(fragment, 0)
            )
        } else {
            val context = fragment.requireContext()
            val appContext = context.applicationContext
            // The theme is read through the application context, and repeats of an equal value are
            // dropped. The background store gets the fragment's own context.
            val themeFlow = themeSettingsFlow(appContext).distinctUntilChanged()
            val backgroundFlow = ThemeBackgroundStore.settingsFlow(context)
            combine(themeFlow, backgroundFlow, ::appearanceState)
                .collect(FragmentCollector(25, fragment))
        }
    }
}
