package app.preconditions

/** A failed precondition, such as a navigator class without its @Navigator.Name. */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
