package app.shutdown

/** Asked to write out what it holds before it goes away. */
interface ShutdownHook {
    fun flush()
}
