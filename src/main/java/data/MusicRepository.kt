package data

import app.sync.MusicRepository2
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.flow.Flow
import result.Outcome

/** The library calls the playlists tab makes, handed on to MusicRepository2. */
object MusicRepository {
    /** True while the library is being (re)loaded. */
    val refreshState: Flow<*> get() = MusicRepository2.startupFlow

    /** Emits when the library's playlists change. */
    val playlistUpdates: Flow<*> get() = MusicRepository2.changes()

    /**
     * Manual sorting orders the user's playlists (ids, in the order shown); with none there is
     * nothing to sort.
     */
    fun prepareManualSort(ids: List<Long>): Outcome =
        if (ids.isEmpty()) Outcome.Failure(Outcome.Text(R.string.no_playlists)) else Outcome.Success
}
