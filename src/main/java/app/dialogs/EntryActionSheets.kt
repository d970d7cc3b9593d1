package app.dialogs

import actions.ActionItem
import actions.AddToPlaylistAction
import actions.AddToQueueAction
import actions.PlayNextAction
import actions.ShareAction
import androidx.fragment.app.Fragment
import app.library2.MenuActionHandler
import app.library2.PlaylistActionMenuSheet
import app.library2.SummaryEntry
import app.menu.SelectionActionHandler
import com.pelnotra.arcmusic.R

/** The action sheets of the playlists tab's entries. */
object EntryActionSheets {
    private const val PLAYLIST_MENU_TAG = "playlist_action_menu_bottom_sheet"

    /**
     * Opens an entry's action sheet (a playlist or a smart collection): play next, add to queue,
     * add to playlist and share, each on the entry's songs. A sheet already shown is reused.
     */
    @JvmStatic
    fun showEntryActions(host: Fragment, entry: SummaryEntry) {
        val fragmentManager = host.childFragmentManager
        val actions = SelectionActionHandler(host)
        val items = listOf(
            ActionItem(key = PlayNextAction, labelRes = R.string.play_next, iconRes = R.drawable.ic_play_next, handler = MenuActionHandler(host, actions, 14)),
            ActionItem(key = AddToQueueAction, labelRes = R.string.add_to_queue, iconRes = R.drawable.ic_add_to_queue, handler = MenuActionHandler(host, actions, 15)),
            ActionItem(key = AddToPlaylistAction, labelRes = R.string.add_to_playlist, iconRes = R.drawable.ic_add_to_playlist, handler = MenuActionHandler(host, actions, 16)),
            ActionItem(key = ShareAction, labelRes = R.string.share, iconRes = R.drawable.ic_share, handler = MenuActionHandler(host, actions, 17)),
        )
        val existing = fragmentManager.findFragmentByTag(PLAYLIST_MENU_TAG)
        if (existing is PlaylistActionMenuSheet) {
            existing.playlist = entry
            existing.items = items
            if (existing.view != null) existing.bindPlaylist()
        } else {
            PlaylistActionMenuSheet().apply {
                this.playlist = entry
                this.items = items
            }.show(fragmentManager, PLAYLIST_MENU_TAG)
        }
    }
}
