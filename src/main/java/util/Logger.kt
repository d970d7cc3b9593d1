package util

/** A failed argument check (Kotlin require); always throws. */
object Logger {
    @JvmStatic
    fun error(message: String): Nothing = throw IllegalArgumentException(message)
}
