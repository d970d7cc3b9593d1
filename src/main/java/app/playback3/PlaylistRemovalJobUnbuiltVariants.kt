package app.playback3

import android.support.v4.media.session.t_2
import app.errors.ErrorReporter
import app.media.MediaLoader
import app.store.Snapshot
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Variants 0-2 of PlaylistRemovalJob (a snapshot written to the session store, a session's reported
 * action, a track load on the loader's dispatcher), moved out as they stood with their constructors:
 * nothing creates them. Kept out of the build (README).
 */
class PlaylistRemovalJobUnbuiltVariants(val variant: Int, val trackId: Long, val holder: Any?, val extra: Any?) {

    constructor(session: t_2, trackId: Long, text: String) : this(1, trackId, session, text)

    /**
     * Variant 0 has no holder; the controller travels in extra.
     */
    constructor(controller: SessionController, trackId: Long) : this(0, trackId, null, controller)

    constructor(loader: MediaLoader, request: LoadRequest, trackId: Long) : this(2, trackId, loader, request)

    suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                val store = (extra as SessionController).store
                // The receiver must be a Snapshot here, or the cast throws ClassCastException.
                store.write(trackId, receiver as Snapshot)
                return Unit
            }
            1 -> {
                val session = holder as t_2
                try {
                    val action = session.r as suspend (Long, String) -> Any?
                    action(trackId, extra as String)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops; only other exceptions
                    // go to the reporter.
                    throw e
                } catch (e: Exception) {
                    (session.s as ErrorReporter).report(e)
                }
                // Unit is returned even after a reported failure, so callers cannot tell the two
                // apart.
                return Unit
            }
            2 -> {
                val loader = holder as MediaLoader
                val request = extra as LoadRequest
                val target = request.target
                val callback = RequestCallback(request, 1)
                // The load runs on the loader's dispatcher, and its result becomes this job's
                // result.
                return withContext(loader.dispatcher, TrackLoadTask(loader, target, trackId, callback))
            }
        }
        return Unit
    }
}
