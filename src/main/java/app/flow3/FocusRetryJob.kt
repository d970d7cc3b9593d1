/*
 * Requests audio focus under a 15 second limit and turns the outcome into state changes on an
 * AudioFocusController. Results apply only while the controller is not released and its
 * requestToken still equals this job's token, so a late, older request leaves a newer one
 * untouched. Every outcome passing that check clears requestJob and resets requestState to None
 * before calling the controller back.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

/**
 * Runs a focus request with a 15 second timeout and applies the result,
 * unless the controller was released or a newer request replaced this one.
 */
class FocusRetryJob(
    val controller: AudioFocusController,
    val token: Long,
    val isPlaybackRequest: Boolean
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val granted: Boolean
        try {
            // The block's result is read as whether focus was granted; passing 15000 ms throws
            // TimeoutCancellationException instead.
            granted = withTimeout(15000L, ResumePlaybackJob(isPlaybackRequest, controller, 0)) as Boolean
        } catch (e: TimeoutCancellationException) {
            if (!controller.isReleased && token == controller.requestToken) {
                controller.requestJob = null
                controller.requestState = FocusRequestState.None
                controller.onFocusDenied()
            }
            return Unit
        } catch (e: CancellationException) {
            if (!controller.isReleased && token == controller.requestToken) {
                controller.requestJob = null
                controller.requestState = FocusRequestState.None
                controller.onFocusDenied()
            }
            throw e
        } catch (e: Exception) {
            if (!controller.isReleased && token == controller.requestToken) {
                controller.requestJob = null
                controller.requestState = FocusRequestState.None
                controller.onFocusDenied()
            }
            return Unit
        } catch (e: Throwable) {
            if (!controller.isReleased && token == controller.requestToken) {
                controller.requestJob = null
                controller.requestState = FocusRequestState.None
                controller.onFocusDenied()
            }
            throw e
        }
        if (!controller.isReleased && token == controller.requestToken) {
            controller.requestJob = null
            controller.requestState = FocusRequestState.None
            if (!granted) {
                controller.onFocusDenied()
            } else {
                val lossState = controller.lossState
                // For a non-playback request, a loss recorded meanwhile moves the controller to
                // WaitingForGain rather than leaving it at None.
                if (!isPlaybackRequest) {
                    if (lossState != FocusLossState.None) {
                        controller.requestState = FocusRequestState.WaitingForGain
                        controller.onFocusLost()
                    }
                } else if (lossState != FocusLossState.None && lossState != FocusLossState.TransientLoss) {
                    controller.onFocusLost()
                } else if (controller.shouldResume()) {
                    controller.resumePlayback(false)
                }
            }
        }
        return Unit
    }
}
