package app.media

/** Where playback of a newly prepared item starts. */
sealed interface StartPosition

/** At this position, in milliseconds. */
data class StartAtPosition(val positionMs: Long) : StartPosition

/** Where the item's own start rule puts it (a saved resume position or 0). */
data object StartFromDefault : StartPosition
