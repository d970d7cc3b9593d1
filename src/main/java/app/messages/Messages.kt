package app.messages

/** A value that a `when` over known values does not list. */
object Messages {
    @JvmStatic
    fun unknownValue(value: Any?, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)
}
