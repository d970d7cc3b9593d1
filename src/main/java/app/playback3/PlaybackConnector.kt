/*
 * Keeps the single pending service connection and lazily builds one playback controller tied to
 * it. connectService binds the service on the main thread when no active connection exists, then
 * stamps the active connection with the session id; closeService and disconnect mark it inactive.
 * The controller is built once under a lock, and its prefetch transport, session controller and
 * playback controller share one main-thread supervisor scope. disconnect reads playbackController,
 * so the first disconnect may build the controller.
 */
package app.playback3

import app.connection.PendingConnection
import app.playback2.PlaybackConnection
import app.dispatch2.PrefetchController
import app.flow3.ServiceFunctionReference
import app.menu.MultiActionHandler
import app.source.MediaSource
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import paging.PageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PlaybackConnector {

    var pendingConnection: PendingConnection? = null

    /** The lease of the service instance that runs playback now: the pending connection. */
    var activeLease: lease.ServiceLease?
        get() = pendingConnection
        set(value) { pendingConnection = value }

    /** Ends [serviceLease]: the connection is let go and its session detached. */
    fun release(serviceLease: lease.ServiceLease) = disconnect(serviceLease)
    var controller: PlaybackController? = null

    internal fun closeService(sessionId: Long) {
        // Acts only when the pending connection is active and belongs to sessionId, so stale or
        // repeated closes do nothing.
        val pending = pendingConnection?.takeIf { it.active && it.id == sessionId } ?: return

        // The flag is cleared before the supplier runs, so a second close for the same id returns
        // early.
        pending.active = false
        pending.supplier.get()
    }

    /** Connects the service for [sessionId]; the session owner's lifecycle calls it so. */
    suspend fun tryConnect(sessionId: Long): Boolean = connectService(sessionId)

    internal suspend fun connectService(sessionId: Long): Boolean {
        // A null connection and an inactive one both lead to a bind.
        if (pendingConnection?.active != true) {
            withContext(Dispatchers.Main.immediate) {
                PlaybackConnection.bind()
            }
        }

        // True only if an active connection exists after binding; that connection then takes
        // sessionId, so a bind that leaves none yields false.
        return pendingConnection?.takeIf { it.active }?.also { it.id = sessionId } != null
    }

    /**
     * Synchronized so concurrent first reads build only one controller.
     */
    @get:Synchronized
    val playbackController: PlaybackController
        get() = controller ?: createController().also { controller = it }

    private fun createController(): PlaybackController {
        // With a SupervisorJob, one failing child coroutine does not cancel the others in this
        // scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // No replay and up to 16 buffered ids; when full the oldest is dropped, so emitters never
        // suspend.
        val releases = MutableSharedFlow<Long>(
            replay = 0,
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        // Every committed queue is written to the saved-queue tables; a failed write is retried
        // by the store and otherwise ignored.
        val transport = PrefetchController(
            PageLoader { queue -> MusicRoomDatabase.migrationFactory.getDatabase().queueDao().save(queue) },
            scope,
            MultiActionHandler(2),
        )
        val stateHolder = SessionController(
            transport,
            scope,
            ServiceFunctionReference(2, this, PlaybackConnector::class.java, "tryConnect", "tryConnect(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 10),
            ConnectRetry(PlaybackConnection.events),
            ::closeService,
        )
        val controller = PlaybackController(stateHolder, scope, MediaSource(stateHolder), releases, { id: Any? -> closeService(id as Long) }, { id: Any? -> closeService(id as Long) })
        return controller
    }

    fun disconnect(connection: PendingConnection) {
        connection.active = false

        // Clears the field only if it still holds this connection, so a newer one set meanwhile is
        // kept.
        if (pendingConnection === connection) {
            pendingConnection = null
        }

        val controller = playbackController
        // Only a connection that received a session id sends a detach, launched in the
        // controller's scope.
        connection.id?.let { id -> controller.scope.launch { controller.stateHolder.sendDetach(id, 5_000L) } }
    }
}
