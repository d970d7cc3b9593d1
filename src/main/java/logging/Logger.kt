package logging

/** Failed checks. Each one throws; the code after a call is not reached. */
object Logger {
    /** A state that cannot go on, e.g. an image that does not decode (Kotlin check/error). */
    @JvmStatic
    fun warn(message: String): Nothing = throw IllegalStateException(message)

    /** An argument that cannot be used, e.g. a missing required value (Kotlin require). */
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalArgumentException(message)
}
