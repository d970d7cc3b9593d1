package app.menu

import actions.AddToPlaylistAction
import actions.AddToQueueAction
import actions.DeleteAction
import actions.MoreAction
import actions.MusicAction
import actions.PlayNextAction
import actions.ShareAction
import com.pelnotra.arcmusic.R

/**
 * [MusicSelectionAction2] as the Kotlin sources build it: label before icon, named arguments,
 * enabled and visible true unless given.
 */
fun selectionAction(
    id: MusicAction,
    titleRes: Int,
    icon: Int,
    enabled: Boolean = true,
    visible: Boolean = true,
): MusicSelectionAction2 = MusicSelectionAction2(id, titleRes, icon, enabled, visible)

/** A copy with only enabled replaced. */
fun MusicSelectionAction2.copy(enabled: Boolean = this.enabled): MusicSelectionAction2 =
    MusicSelectionAction2.a(this, enabled)

/** The actions every selection screen shares. */
object SelectionActionDefaults {
    /** The bar: play next, add to queue, add to playlist and more, enabled while something is selected. */
    @JvmStatic
    fun barActions(enabled: Boolean): List<MusicSelectionAction2> = listOf(
        selectionAction(PlayNextAction, R.string.play_next, R.drawable.ic_play_next, enabled),
        selectionAction(AddToQueueAction, R.string.add_to_queue, R.drawable.ic_add_to_queue, enabled),
        selectionAction(AddToPlaylistAction, R.string.add_to_playlist, R.drawable.ic_add_to_playlist, enabled),
        selectionAction(MoreAction, R.string.more, R.drawable.ic_more_24dp, enabled),
    )

    /** Share, in every overflow list. */
    @JvmStatic
    fun share(): MusicSelectionAction2 = selectionAction(ShareAction, R.string.share, R.drawable.ic_share)

    /** Delete, the last entry of an overflow list. */
    @JvmStatic
    fun delete(): MusicSelectionAction2 = selectionAction(DeleteAction, R.string.delete, R.drawable.ic_delete)
}

/** [SongSelectionUiState] with named arguments, as the Kotlin sources build it. */
fun songSelectionUiState(
    selectedIds: Set<Long>,
    selectedCount: Int,
    allSelected: Boolean,
    primaryActions: List<MusicSelectionAction2>,
    moreActions: List<MusicSelectionAction2>,
): SongSelectionUiState = SongSelectionUiState(selectedIds, selectedCount, allSelected, primaryActions, moreActions)
