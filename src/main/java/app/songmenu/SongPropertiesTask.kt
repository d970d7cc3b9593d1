package app.songmenu

import app.db.model.SongEntity
import app.library2.ItemActionHandler
import app.library2.SongPropertiesDialogFragment
import app.sync.MusicRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Song menu "Properties": reads the song's current row (falling back to the menu's copy when it
 * is gone) and shows the properties dialog, whose Edit button opens the tag editor (kind 7).
 * Nothing is shown once the host has left its activity.
 */
class SongPropertiesTask(
    private val song: SongEntity,
    private val actions: SongActions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = withContext(Dispatchers.IO) { MusicRepository2.getSong(song.id) } ?: song
        val host = actions.fragment
        if (!host.isAdded) return
        val fragmentManager = host.childFragmentManager
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        SongPropertiesDialogFragment().apply {
            this.song = current
            this.handler = ItemActionHandler(actions, 7)
        }.show(fragmentManager, TAG)
    }

    private companion object {
        const val TAG = "song_properties_dialog"
    }
}
