package app.artist

import app.dispatch2.PlayMode2
import app.sync.MusicRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Plays the artist's songs in [mode], from [songId] when one is given, under the queue key
 * "Artist:" plus the id (as buildQueue names it). The songs already shared by the view model are
 * used when loaded; otherwise they are read for the artist id. The result is the play request's
 * (a failure carries its message).
 */
suspend fun ArtistViewModel.requestPlayback(songId: Long?, mode: PlayMode2): Any? {
    val loaded = queueHolder.replayCache.firstOrNull() as List<*>?
    return withContext(Dispatchers.IO) {
        val songs = if (!loaded.isNullOrEmpty()) loaded else MusicRepository2.loadArtistSongs(artistId)
        MusicRepository2.playSongs("Artist:$artistId", songs, songId, mode)
    }
}
