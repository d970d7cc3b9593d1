/*
 * Runs the last step of a crossfade start. It checks permission and has the candidate's engine run
 * CrossfadeSetup. It then rechecks that the manager still holds current as active and candidate as
 * standby. Finally it builds a CROSSFADE QueueTransitionStart, starting at offset 0 and stamped
 * with the manager's clock, and stores it as activeOutput.
 */
package app.player

import app.playback3.QueueTransitionStart
import app.playback3.TransitionRequest
import app.playback3.TransitionType

class CrossfadeCommitAction(
    val permission: () -> Boolean,
    val candidate: PlaybackSession,
    val current: PlaybackSession,
    val manager: CrossfadeManager,
    val request: TransitionRequest,
    val durationMs: Long
) : suspend () -> QueueTransitionStart {

    override suspend fun invoke(): QueueTransitionStart {
        check(permission()) { "Transition permission revoked" }
        candidate.engine.execute(CrossfadeSetup(candidate, current, manager, permission, 0))
        // Both slots must still hold their places once the candidate engine is set up
        check(current.alive && manager.activeSlot === current && manager.standbySlot === candidate && permission())
        val started = QueueTransitionStart(
            request,
            manager.callback(),
            durationMs,
            candidate.spec.backendKind,
            TransitionType.CROSSFADE,
            0L
        )
        // commitHandoff accepts only this exact stored object, so a start that fails before this
        // line can never be committed.
        manager.activeOutput = started
        return started
    }
}
