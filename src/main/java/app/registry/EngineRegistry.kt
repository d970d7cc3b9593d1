package app.registry

import app.player.AudioSessionTracker
import app.player.KeyedMutexTask
import app.player.PlaybackSnapshot
import app.player.PlayerEngine
import app.playback3.QueueExecutionIdentity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The player engines of a dual backend's slots, by execution identity. [lock] guards the map;
 * [mutex] makes releases run one at a time, and [tracker] hears when a slot's engine is gone.
 */
class EngineRegistry(@JvmField val tracker: AudioSessionTracker) {
    @JvmField val lock = Any()
    @JvmField val mutex = Mutex()
    @JvmField val engines = LinkedHashMap<QueueExecutionIdentity, PlayerEngine>()

    /** The engines under the dual backend's name for them. */
    val entries: LinkedHashMap<QueueExecutionIdentity, PlayerEngine> get() = engines

    /** Releases the engine of [identity] and returns its last reading; null when it has none. */
    suspend fun load(identity: QueueExecutionIdentity): PlaybackSnapshot? =
        withContext(EmptyCoroutineContext, KeyedMutexTask(this, identity)) as PlaybackSnapshot?
}
