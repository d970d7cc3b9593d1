package app.motion

/** Something that holds the current playback session (null while none is open). */
interface SessionHolder {
    val session: Any?
}
