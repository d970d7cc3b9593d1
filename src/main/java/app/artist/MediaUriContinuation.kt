package app.artist

import androidx.datastore.preferences.core.edit
import app.coroutines3.MusicSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The artist screen's sort choice (ArtistDetailActions kind 3): saves it as the song sort order
 * (MusicSettings.sortBy), which the artist's song list follows (MusicRepository2.currentGenreQuery).
 */
class MediaUriContinuation(
    private val sortId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MusicSettings.dataStore.edit { it[MusicSettings.sortBy] = sortId }
    }
}
