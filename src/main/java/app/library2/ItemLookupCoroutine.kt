/*
 * Returns a suspend block that, when run in a coroutine scope, searches songs by the given name.
 */
package app.library2

import app.sync.MusicRepository2 as MusicRepository
import kotlinx.coroutines.CoroutineScope

fun itemLookupCoroutine(name: String): suspend CoroutineScope.() -> Any? = {
    MusicRepository.searchSongs(name)
}
