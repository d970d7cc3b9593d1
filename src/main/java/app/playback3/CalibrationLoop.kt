/*
 * Applies playback scale values. scaleRequestLoop drains the coordinator's scale request channel
 * through its handler and sends each non-cancellation failure as a ScaleUpdateFailed event.
 * calibrate applies a scale to the track inside the crossfade manager, and scaleLoop sets each
 * active group's volume to the scale.
 */
package app.playback3

import app.player.CrossfadeManager
import app.player.CrossfadeTrack
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

class CalibrationLoop(
    private val crossfade: CrossfadeManager,
    private val track: CrossfadeTrack,
) {
    suspend fun scaleRequestLoop(playback: PlaybackCoordinator) {
        for (scale in playback.scaleRequests) {
            try {
                playback.scaleHandler(scale)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopping the coroutine ends the loop rather
                // than being reported as a failed update.
                throw e
            } catch (e: Exception) {
                playback.events.send(ScaleUpdateFailed(e))
            }
        }
    }

    suspend fun calibrate(scale: Float) {
        crossfade.runForTrack(track) {
            track.applyScale(scale)
        }
    }

    suspend fun scaleLoop(
        navigator: CrossfadeManager,
        active: ArrayList<Any>,
        scale: Float,
    ) {
        coroutineScope {
            for (group in active) {
                navigator.volume(group, scale)
            }
        }
    }
}
