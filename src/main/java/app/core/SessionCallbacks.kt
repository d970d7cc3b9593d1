package app.core

/** Told when a session opens and when it closes. */
interface SessionCallbacks {
    fun onOpen()

    fun onClose()
}
