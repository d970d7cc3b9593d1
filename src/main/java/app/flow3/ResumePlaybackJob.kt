package app.flow3

import androidx.datastore.preferences.core.edit
import com.pelnotra.arcmusic.ui.settings.ResumePlaybackFragment
import kotlinx.coroutines.CoroutineScope
import app.coroutines3.MusicSettings
import app.coroutines3.ResumePlaybackEnabledWriter
import app.analytics.ResumeDuration
import app.analytics.AnalyticsLogger
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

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

    constructor(flag: Boolean, target: Any, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    /** The settings switch (CheckedChangeListener) passes its completion too. */
    constructor(flag: Boolean, target: Any, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(flag, target, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            else -> {
                // The setting is stored before the duration changes. When it is off, the duration
                // is Off whatever the fragment holds, and target is not cast.
                MusicSettings.dataStore.edit(ResumePlaybackEnabledWriter(flag, null) as suspend (MutablePreferences) -> Unit)
                val duration = if (flag) {
                    AnalyticsLogger.mapCooldown((target as ResumePlaybackFragment).selectedDuration)
                } else {
                    ResumeDuration.Off
                }
                AnalyticsLogger.logResumeDuration(duration)
                return Unit
            }
        }
    }
}
