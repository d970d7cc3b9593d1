package app.cache

/** Makes a new pooled object (AppServiceAdapter builds an ObjectFactory). */
interface PoolCallbacks {
    fun newPool(): Any
}
