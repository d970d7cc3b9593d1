package app.songmenu

import app.coroutines.AppGlobals
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.MusicRepository2
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Adds one song to an existing playlist from the song menu's playlist sheet and says how it went:
 * added_to_playlist, already_in_playlist (the song was there), or the failure's message.
 */
class LinkAttempt(
    private val playlistId: Long,
    private val songId: Long,
    @Suppress("unused") private val actions: SongActions,
    private val playlistName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { MusicRepository2.addToPlaylist(playlistId, songId) }
        val context = AppGlobals.getAppContext()
        when (result) {
            is SuccessResult -> ToastUtils.showToast(
                context.getString(
                    if (result.value == true) R.string.added_to_playlist else R.string.already_in_playlist,
                    playlistName,
                )
            )
            is Failure -> ToastUtils.showToast(result.resource.format(context))
            else -> Unit
        }
    }
}
