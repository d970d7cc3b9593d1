package app.flow2

/**
 * Markers that flow code passes through channels and slots: NULL stands for a null value, DONE for
 * a finished upstream, UNINITIALIZED for a slot that has no value yet.
 */
object Symbols {
    @JvmField val NULL = Any()
    @JvmField val DONE = Any()
    @JvmField val UNINITIALIZED = Any()
}
