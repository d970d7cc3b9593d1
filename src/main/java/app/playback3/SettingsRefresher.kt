/*
 * Runs the resource scope's settings loader as a suspending function that returns the settings,
 * either in the caller's context or on the scope's own dispatcher.
 */
package app.playback3

import kotlinx.coroutines.withContext

class SettingsRefresher(
    private val resource: ResourceScope,
) {
    suspend fun refresh(): Any? {
        return (resource.settingsLoader as suspend () -> Any?)()
    }

    suspend fun refreshOnDispatcher(): Any? {
        val target = resource
        return withContext(target.dispatcher) {
            (target.settingsLoader as suspend () -> Any?)()
        }
    }
}
