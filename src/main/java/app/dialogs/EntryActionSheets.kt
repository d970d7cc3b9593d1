package app.dialogs

import androidx.fragment.app.Fragment
import app.library2.SummaryEntry
import app.util.AppUtils

/**
 * The action sheets of the playlists tab's entries: the playlist menu AppUtils builds (play, play
 * next, add to queue, add to playlist, share; rename, change cover and delete for a user playlist).
 */
object EntryActionSheets {
    /** Opens an entry's action sheet (a playlist or a smart collection); a sheet already shown is reused. */
    @JvmStatic
    fun showEntryActions(host: Fragment, entry: SummaryEntry) = AppUtils.showPlaylistMenu(host, entry)
}
