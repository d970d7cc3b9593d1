package app.lyrics

import app.main.DelayHelper
import app.main.PlayerCallbackAdapter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The player's seek helper as the lyrics code calls it: [adapter] is the shared seek anchor and
 * [delay] sends the seek (DelayHelper.delay) from a suspend function.
 */
internal object SeekHelper {
    val adapter: PlayerCallbackAdapter get() = DelayHelper.adapter

    suspend fun delay(positionMs: Long) {
        suspendCoroutineUninterceptedOrReturn<Any?> { DelayHelper.delay(positionMs, it) }
    }
}
