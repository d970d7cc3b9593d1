package app.playback

import app.player.CrossfadeManager
import app.player.FunctionReferenceAdapter
import app.player.PlaybackSession
import kotlinx.coroutines.CoroutineScope

/** A dual backend's slot as its engine registry and pollers know it: the execution it plays. */
typealias PlayerSlot = app.playback3.QueueExecutionIdentity

/** One of a slot's jobs (see FunctionReferenceAdapter) as a suspend block. */
fun SessionTask(session: PlaybackSession, manager: CrossfadeManager, kind: Int): suspend CoroutineScope.() -> Unit =
    { FunctionReferenceAdapter(kind, manager, session).invoke() }
