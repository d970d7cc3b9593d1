package app.tageditor

import app.library2.AlbumResult

/**
 * The album tag editor's save went through: the dialog shows "tags saved" and closes. Failures are
 * app.library2.Failure (the message to show), a vanished album is AlbumUnavailable.
 */
object AlbumTagsSaved : AlbumResult
