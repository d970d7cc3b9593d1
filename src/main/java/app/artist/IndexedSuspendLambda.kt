package app.artist

import androidx.datastore.preferences.core.edit
import app.coroutines3.MusicSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The collection detail's sort choice for an artist (kind 1) or a folder (kind 2)
 * (CollectionDetailCallback): both lists follow the song sort order (MusicRepository2.genresFlow),
 * so either kind saves it as MusicSettings.sortBy.
 */
class IndexedSuspendLambda(
    private val sortId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MusicSettings.dataStore.edit { it[MusicSettings.sortBy] = sortId }
    }
}
