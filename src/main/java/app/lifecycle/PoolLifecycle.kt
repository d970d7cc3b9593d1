package app.lifecycle

/** Told when the pool is reset. */
interface PoolLifecycle {
    fun onReset()
}
