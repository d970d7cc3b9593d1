package app.controls

/** Where the queue player keeps what the user chose: the playback speed. */
class PlaybackPreferences(
    /** Stores the speed; the newest of quick changes wins. */
    val saveSpeed: suspend (Float) -> Unit,
)
