package app.playback3

/*
 * The names the engine's Kotlin side (CrossfadeManager and its slot steps) gives the queue
 * player's Java classes: an execution's identity, a slot's preparation, a transition's identity,
 * and the events a slot reports.
 */

typealias ExecutionIdentity = QueueExecutionIdentity
typealias SlotSpec = QueueSlotPreparation
typealias TransitionRequest = QueueTransitionIdentity
typealias PlaybackEnded = EndedState
typealias PlaybackProgress = Position
typealias PlaybackStarted = Started
typealias ProgressTrigger = PlayerEventType
typealias SlotCompleted = TransitionCompleted

/** The key of an execution's round: a retry of the same item keeps it, a new item gets another. */
val QueueExecutionIdentity.key: Long get() = playbackRoundId

/** The item a slot plays. */
val QueueSlotPreparation.media: app.media.MediaMetadata get() = item

/** The execution a transition starts from. */
val QueueTransitionIdentity.identity: QueueExecutionIdentity get() = parent

// The operations without arguments the queue player asks of the engine: start, pause, end the
// execution's session (keeping its end events for a restart of the same round, or after an
// error), and release the engine.
object PlayOperation : QueueOperation
object PauseOperation : QueueOperation
object ResetOperation : QueueOperation
object ReplaceOperation : QueueOperation
object ErrorResetOperation : QueueOperation
object ReleaseOperation : QueueOperation

/** The operation ran. */
object SuccessResult : PrepareResult

/** The operation did not run: no session could take it, it was superseded or timed out. */
object CancelledResult : PrepareResult

// An item under the names the engine and the queue player compare and schedule it by: its key
// and source are its media id and kind; the items carry no transition point, so a gapless
// hand-over waits for the real end.
val app.media.MediaMetadata.key: String? get() = mediaId
val app.media.MediaMetadata.source: app.media.MediaKind get() = kind
val app.media.MediaMetadata.variant: app.media.MediaKind get() = kind
val app.media.MediaMetadata.transitionPointMs: Long get() = 0L

/** A failed seek that still knows where the player is. */
typealias RecoveredResult = SeekFailedState
typealias Volume = SetVolume

/** The request id a result answers. */
val QueueExecutionAction.version: Long get() = requestId

fun FailedResult(cause: Exception): FailedResult = FailedResult(cause, false, false)
fun FailedResult(cause: Exception, recoverable: Boolean): FailedResult = FailedResult(cause, recoverable, false)
val FailedResult.error: Exception get() = cause
val FailedResult.recoverable: Boolean get() = canFallback
val FailedResult.retryPrepare: Boolean get() = retryWithoutSharedSession
val SeekFailedState.error: Exception get() = cause
