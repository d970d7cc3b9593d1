package app.player

import app.playback.PlayerSlot
import app.registry.EngineRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * The public constructors fix caseId together with matching argument types, so the casts in invoke
 * hold.
 */
class KeyedMutexTask private constructor(
    private val caseId: Int,
    private val owner: Any,
    private val argument: Any
) : suspend (CoroutineScope) -> Any? {

    constructor(registry: EngineRegistry, slot: PlayerSlot) : this(0, registry, slot)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> {
                val registry = owner as EngineRegistry
                val slot = argument as PlayerSlot
                // The mutex serialises releases across slots. registry.lock only guards the map
                // and is never held across the suspending release.
                registry.mutex.withLock {
                    // A slot with no engine returns null without releasing anything.
                    val engine = synchronized(registry.lock) { registry.engines[slot] } ?: return null
                    val snapshot = engine.release()
                    registry.tracker.onReleased(slot)
                    synchronized(registry.lock) {
                        // The entry stays in the map until release finishes, and is removed only
                        // afterwards.
                        registry.engines.remove(slot)
                    }
                    return snapshot
                }
            }
            // Room's trigger sync (a table-id refresh under its mutex) was merged in here as kind
            // 1; Room runs its own and no app code builds that kind.
            else -> throw UnsupportedOperationException()
        }
    }
}
