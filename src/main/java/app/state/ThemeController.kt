package app.state

import app.theme4.StoredThemeState
import kotlinx.coroutines.channels.SendChannel

/** Hands theme changes to the flow that watches the theme settings. */
object ThemeController {
    /** Offers state to the channel; a closed or full channel drops it. */
    @JvmStatic
    fun applyState(channel: SendChannel<StoredThemeState>, state: StoredThemeState) {
        channel.trySend(state)
    }
}
