package app.media

import app.resource.Failure
import app.resource.Resource
import app.resource.SuccessResult
import app.sync.MusicRepository2
import com.pelnotra.arcmusic.R

/**
 * Loads one library song by id for the screens and the service that show its details: success
 * with the song, or a failure when no song has that id any more.
 */
object SongDetailsLoader {
    @JvmStatic
    suspend fun load(songId: Long): Any {
        val song = MusicRepository2.getSong(songId)
        return if (song != null) SuccessResult(song) else Failure(Resource(R.string.song_is_no_longer_available))
    }
}
