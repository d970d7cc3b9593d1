package app.library2

import com.pelnotra.arcmusic.R
import app.sync.MusicRepository2
import app.resource.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The tag form's start: case 0 reports the song as gone; any other case follows the song's row. */
class PlaybackErrorCoroutine(private val owner: EditAlbumTagsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val caseId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = if (caseId == 0) invoke() else refreshOnError()

    suspend operator fun invoke() {
        owner.events.emit(SongUnavailableState(Resource(R.string.song_is_no_longer_available)))
    }

    suspend fun refreshOnError() {
        // A song deleted while the form is open is reported once it is gone; each change refills the form.
        MusicRepository2.observeSong(owner.songId).collect { song -> if (song == null) invoke() else owner.onSongLoaded(song) }
    }
}
