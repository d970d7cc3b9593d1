/*
 * Runs the flow collections of the music settings screen as one suspend block, and caseId picks
 * what it does. Ids 0, 2, 4 and 6 each collect one source and pass every value to a collector
 * built from the fragment and an index from 0 to 3. Any other id wraps the matching even case in
 * repeatOnLifecycle on the fragment's view lifecycle. Launched with such an id, collection runs
 * only while the view is at least STARTED, and it starts again from the beginning each time the
 * view returns to that state.
 */
package app.rating

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.background.ThemeBackgroundStore
import app.premium.PremiumState
import app.coroutines3.MusicSettings
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.rating.MusicSettingsBinder as ChildCacheKey
import kotlin.coroutines.Continuation

// Odd cases repeat the preceding even case while the view lifecycle is started
class MusicSettingsCoroutine(
    private val fragment: MusicSettingsFragment,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the completion is not kept. */
    constructor(fragment: MusicSettingsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseId: Int) : this(fragment, caseId)

    /**
     * The scope argument is not used. Each even branch suspends until its flow completes or the
     * coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // combine emits nothing until both scan limits have emitted once. After that, each
                // change to either limit calls AudioFilterSummary with the latest pair, and the
                // collector receives the resulting String.
                combine(
                    MusicSettings.scanMinDuration,
                    MusicSettings.scanMinSize,
                    AudioFilterSummary(fragment, null) as suspend (Any?, Any?) -> String
                ).collect(ChildCacheKey(fragment, 0))
            }
            1 -> {
                // repeatOnLifecycle suspends until the view lifecycle is destroyed. It launches
                // case 0 in a new coroutine each time STARTED is reached and cancels it when the
                // view drops below STARTED.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MusicSettingsCoroutine(fragment, 0)
                )
            }
            2 -> {
                PremiumState.premiumState.collect(ChildCacheKey(fragment, 1))
            }
            3 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MusicSettingsCoroutine(fragment, 2)
                )
            }
            4 -> {
                app.coroutines3.MusicSettingsFlow.musicSettingsFlow.collect(ChildCacheKey(fragment, 2))
            }
            5 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MusicSettingsCoroutine(fragment, 4)
                )
            }
            6 -> {
                val context = fragment.requireContext()
                val appContext = context.applicationContext
                // distinctUntilChanged stops a repeated, equal theme value from being combined
                // with the background settings again.
                val themeFlow = themeSettingsFlow(appContext).distinctUntilChanged()
                val backgroundFlow = ThemeBackgroundStore.settingsFlow(context)
                combine(themeFlow, backgroundFlow, ::appearanceState)
                    .collect(ChildCacheKey(fragment, 3))
            }
            else -> {
                // Catches 7 and every id outside 0 to 6, negatives included, and wraps case 6.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MusicSettingsCoroutine(fragment, 6)
                )
            }
        }
    }
}
