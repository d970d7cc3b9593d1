/*
 * Runs the k0_2 call tagged "AllSongs" with the songs, id and state on the IO dispatcher,
 * returning its result.
 */
package app.dispatch2

import androidx.lifecycle.k0_2
import app.dispatch2.PlayMode2 as SongListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AllSongsLoader
{
    suspend operator fun invoke(songs: List<*>, id: Long?, state: SongListState): Any? {
        return withContext(Dispatchers.IO) {
            k0_2("AllSongs", songs, id, state, 14)(this)
        }
    }
}
