package app.query

import app.link.SystemLink
import app.player.PlaybackSnapshot
import app.player.PlaybackSession
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a slot's player: its position, whether it plays, its speed and whether it reached the
 * end. Case 11 reads the slot a gapless link hands over to, case 12 the given slot.
 */
class SnapshotTask private constructor(
    private val slot: PlaybackSession,
) : suspend (CoroutineScope) -> PlaybackSnapshot? {

    constructor(link: SystemLink, @Suppress("UNUSED_PARAMETER") kind: Int) : this(link.nextSlot)

    constructor(slot: PlaybackSession, @Suppress("UNUSED_PARAMETER") kind: Int) : this(slot)

    override suspend fun invoke(scope: CoroutineScope): PlaybackSnapshot? =
        slot.engine.currentState() as PlaybackSnapshot?
}
