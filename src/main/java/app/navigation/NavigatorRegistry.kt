package app.navigation

/** Navigator class to its @Navigator.Name value, filled as names are looked up. */
object NavigatorRegistry {
    @JvmField
    val names: MutableMap<Class<*>, String> = HashMap()
}
