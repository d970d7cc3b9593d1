package app.connection

import java.util.function.Supplier

/**
 * A connection of the playback service that the connector hands sessions to. It stays [active]
 * until it is disconnected or its session closes; [id] is the session it was tied to, and
 * [supplier] is run when that session is closed.
 */
class PendingConnection(@JvmField val supplier: Supplier<*>) {
    @JvmField
    var active = true

    @JvmField
    var id: Long? = null
}
