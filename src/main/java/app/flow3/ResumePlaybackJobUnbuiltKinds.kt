package app.flow3

import app.player.CrossfadeManager
import app.player.PlaybackSession
import app.player.PlaylistDeleteTask
import kotlinx.coroutines.withTimeout

/**
 * Kinds 0 and 1 of ResumePlaybackJob (a focus request of a controller, the crossfade's fade-out of
 * the non-current sessions), moved out as they stood with kind 1's constructor: only the kept-out
 * FocusRetryJob builds kind 0 and nothing builds kind 1 (CrossfadeManager stops its own slots).
 * Kept out of the build (README).
 */
class ResumePlaybackJobUnbuiltKinds {
    val kind: Int
    val target: Any
    val flag: Boolean

    constructor(manager: CrossfadeManager, retainPending: Boolean) {
        kind = 1
        target = manager
        flag = retainPending
    }


    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val controller = target as AudioFocusController
                val result = if (flag) {
                    controller.requestWithPlayback()
                } else {
                    controller.requestWithoutPlayback()
                }
                // Throws ClassCastException if the request yields anything but a Boolean.
                return result as Boolean
            }
            1 -> {
                val manager = target as CrossfadeManager
                // Every session except the current one is faded out
                val others = ArrayList<PlaybackSession>()
                for (session in manager.sessions.values) {
                    if (session !== manager.currentSession) {
                        others.add(session)
                    }
                }
                // Only a prepared pending session is kept, keyed by its track id, so a later
                // session with the same id replaces the earlier one.
                if (flag) {
                    var pending = manager.pendingSession
                    if (pending != null) {
                        if (!pending.isPrepared) {
                            pending = null
                        }
                        if (pending != null) {
                            manager.retainedSessions[pending.entry.track.id] = pending
                        }
                    }
                }
                for (session in others) {
                    manager.stopSession(session)
                }
                // If the fade runs past fadeTimeoutMs, withTimeout throws and the release of
                // retained sessions below is skipped.
                withTimeout(manager.fadeTimeoutMs, PlaylistDeleteTask(others, manager, 1))
                if (!flag) {
                    // Iterates a copy, so releasing sessions cannot disturb iteration over the map
                    // that is cleared afterwards.
                    for (session in manager.retainedSessions.values.toList()) {
                        CrossfadeManager.releaseSession(manager, session)
                    }
                    manager.retainedSessions.clear()
                }
                return Unit
            }
        }
        return Unit
    }
}
