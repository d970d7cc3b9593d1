package app.checks

/** A failed argument check, e.g. text that is no ISO-8601 duration. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
