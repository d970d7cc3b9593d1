package app.library2

import com.pelnotra.arcmusic.R
import app.sync.MusicRepository2

class PlaybackErrorCoroutine(private val owner: AlbumsTabFragment) {

    suspend operator fun invoke() {
        owner.events.emit(SongUnavailableState(Resource(R.string.song_is_no_longer_available)))
    }

    suspend fun refreshOnError() {
        // Suspends until the refresh flow completes, discarding every emitted value.
        MusicRepository2.refreshLibrary(owner.songId).collect { }
    }
}
