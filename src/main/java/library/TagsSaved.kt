package library

import app.library2.ResultState

/**
 * The song tag editor's save went through: the screen shows "tags saved" and goes back. Failures
 * are app.library2.FailureResult, a vanished song is SongUnavailableState.
 */
object TagsSaved : ResultState
