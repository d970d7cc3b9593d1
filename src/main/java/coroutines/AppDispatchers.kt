package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the screens switch to. */
object AppDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
