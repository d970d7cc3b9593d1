package app.flow3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.coroutines.AppGlobals
import app.coroutines3.MusicSettings
import app.playback2.PlaybackConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.playback2.getRepository
import com.pelnotra.arcmusic.queue.QueueChanged
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Suspend blocks of the service connection, the player screen and the library tabs' sort
 * settings; [kind] picks the body and [value] is what the caller captured (the block's arity for
 * the blocks that capture nothing).
 */
class MediaSuspendLambda(
    @JvmField val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {

    constructor(value: Int, completion: Continuation<*>?, kind: Int, @Suppress("UNUSED_PARAMETER") unused: Boolean) :
        this(value, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            // The service's binding died: the dead connection is let go and the service bound
            // again; a failed bind is left to the next caller, which binds on demand.
            1 -> {
                runCatching { AppGlobals.getAppContext().unbindService(PlaybackConnection.serviceConnection) }
                runCatching { PlaybackConnection.bind() }
            }
            // The player screen's queue events: each change of the player's queue (items, order,
            // repeat mode, shuffle) is a QueueChanged; the sleep timer has its own task (4).
            3 -> (p1 as FlowCollector<Any?>).emitAll(
                PlaybackConnection.getRepository().map { it.player?.queue }.distinctUntilChanged().map { QueueChanged.INSTANCE })
            // A sort rule picked in a library tab's sort sheet is kept in the music settings.
            11 -> (p1 as MutablePreferences)[MusicSettings.albumSortRule as Preferences.Key<Int>] = value
            13 -> (p1 as MutablePreferences)[MusicSettings.artistSortRule as Preferences.Key<Int>] = value
            14 -> (p1 as MutablePreferences)[MusicSettings.folderSortRule as Preferences.Key<Int>] = value
            18 -> (p1 as MutablePreferences)[MusicSettings.sortBy as Preferences.Key<Int>] = value
            19 -> (p1 as MutablePreferences)[MusicSettings.playlistsSortRule as Preferences.Key<Int>] = value
            else -> throw IllegalStateException("Unknown block $kind")
        }
    }
}
