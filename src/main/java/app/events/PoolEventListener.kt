package app.events

/** Resets a pooled object before it is used again. */
interface PoolEventListener {
    fun clearList(target: Any?)
}
