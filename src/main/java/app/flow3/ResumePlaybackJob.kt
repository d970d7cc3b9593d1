package app.flow3

import androidx.datastore.preferences.core.edit
import com.pelnotra.arcmusic.ui.settings.ResumePlaybackFragment
import app.player.CrossfadeManager
import app.player.PlaybackSession
import app.player.PlaylistDeleteTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import app.coroutines3.MusicSettings
import app.coroutines3.ResumePlaybackEnabledWriter
import app.analytics.ResumeDuration

/**
 * Suspend block with three variants selected by [kind]:
 * 0 runs one of the focus requests of an [AudioFocusController],
 * 1 fades out the non-current sessions of a [CrossfadeManager],
 * 2 stores the resume-playback setting of a [ResumePlaybackFragment].
 */
class ResumePlaybackJob : suspend (CoroutineScope) -> Any? {
    /**
     * 0 and 1 pick the focus and crossfade branches; any other value runs the settings branch.
     */
    val kind: Int
    val target: Any
    val flag: Boolean

    constructor(manager: CrossfadeManager, retainPending: Boolean) {
        kind = 1
        target = manager
        flag = retainPending
    }

    constructor(flag: Boolean, target: Any, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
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
            else -> {
                // The setting is stored before the duration changes. When it is off, the duration
                // is Off whatever the fragment holds, and target is not cast.
                MusicSettings.dataStore.edit(ResumePlaybackEnabledWriter(flag))
                val duration = if (flag) {
                    ResumeDuration.from((target as ResumePlaybackFragment).durationSetting)
                } else {
                    ResumeDuration.Off
                }
                ResumeDuration.setCurrent(duration)
                return Unit
            }
        }
    }
}
