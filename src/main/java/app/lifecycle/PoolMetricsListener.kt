package app.lifecycle

/** Takes keyed values. */
interface PoolMetricsListener {
    fun putItem(key: Int, value: Any?)
}
