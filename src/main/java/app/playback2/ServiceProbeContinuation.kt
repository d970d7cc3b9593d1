/*
 * Suspends until the deferred AudioBinder completes and rethrows its failure; probeService returns
 * the binder, while probeServiceDone only waits.
 */
package app.playback2

import app.flow3.AudioBinder
import kotlinx.coroutines.CompletableDeferred

internal suspend fun CompletableDeferred<AudioBinder>.probeService(): AudioBinder? = await()

internal suspend fun CompletableDeferred<AudioBinder>.probeServiceDone() {
    await()
}
