package app.navigation

import actions.ActionItem
import actions.AddToPlaylistAction
import actions.AddToQueueAction
import actions.PlayNextAction
import actions.ShareAction
import androidx.fragment.app.Fragment
import app.db.model.FolderInfo
import app.library2.FolderActionMenuSheet
import app.library2.MenuActionHandler
import app.menu.SelectionActionHandler
import com.pelnotra.arcmusic.R

/** Screens the library tabs open for a row. */
object Navigator {
    private const val FOLDER_MENU_TAG = "folder_action_menu_bottom_sheet"

    /**
     * Opens a folder's action sheet (its row's more button): play next, add to queue, add to
     * playlist and share, each on the folder's songs. A sheet already shown is reused.
     */
    @JvmStatic
    fun openFolder(host: Fragment, folder: FolderInfo) {
        val fragmentManager = host.childFragmentManager
        val actions = SelectionActionHandler(host)
        val items = listOf(
            ActionItem(key = PlayNextAction, labelRes = R.string.play_next, iconRes = R.drawable.ic_play_next, handler = MenuActionHandler(host, actions, 10)),
            ActionItem(key = AddToQueueAction, labelRes = R.string.add_to_queue, iconRes = R.drawable.ic_add_to_queue, handler = MenuActionHandler(host, actions, 11)),
            ActionItem(key = AddToPlaylistAction, labelRes = R.string.add_to_playlist, iconRes = R.drawable.ic_add_to_playlist, handler = MenuActionHandler(host, actions, 12)),
            ActionItem(key = ShareAction, labelRes = R.string.share, iconRes = R.drawable.ic_share, handler = MenuActionHandler(host, actions, 13)),
        )
        val existing = fragmentManager.findFragmentByTag(FOLDER_MENU_TAG)
        if (existing is FolderActionMenuSheet) {
            existing.folder = folder
            existing.items = items
            if (existing.view != null) existing.updateViews()
        } else {
            FolderActionMenuSheet().apply {
                this.folder = folder
                this.items = items
            }.show(fragmentManager, FOLDER_MENU_TAG)
        }
    }
}
