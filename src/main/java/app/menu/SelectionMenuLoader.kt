/*
 * Builds the song selection's UI state from the selected ids and the number of songs shown, and
 * also handles the loading flag and menu entries around it. The class is a two-argument suspend
 * function so that it can serve as a flow combine step, with invoke casting its arguments and
 * calling loadUiState. reportLoading emits the loading flag and holds false back until a minimum
 * time has passed. runEntry cancels the job held by an entry's click handler.
 */
package app.menu

import android.os.SystemClock
import actions.AddToPlaylistAction
import actions.AddToQueueAction
import actions.DeleteAction
import actions.EditTagsAction
import actions.HideAction
import actions.MoreAction
import actions.PlayNextAction
import actions.PropertiesAction
import actions.SetAsRingtoneAction
import actions.ShareAction
import app.menu.MusicSelectionAction2 as MusicSelectionAction
import app.menu.selectionAction as MusicSelectionAction
import app.menu.SongSelectionUiState
import app.menu.songSelectionUiState as SongSelectionUiState
import com.pelnotra.arcmusic.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job as n1_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionMenuLoader() : suspend (Any?, Any?) -> Any? {
    /** The combine step of the song selection's state; the view model and frame are not kept. */
    constructor(viewModel: MusicSelectionViewModel?, completion: Continuation<*>?) : this()

    /** The selected ids and the number of songs shown, as the song selection view model combines them. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(selectedIds: Any?, songCount: Any?): Any? =
        loadUiState(selectedIds as Set<Long>, (songCount as Number).toInt())

    suspend fun loadUiState(
        selectedIds: Set<Long>,
        totalSongs: Int
    ): SongSelectionUiState {
        val hasSelection = selectedIds.isNotEmpty()
        val selectedCount = selectedIds.size
        // allSelected needs at least one song: 0 songs with an empty set gives false, 10 songs
        // with 10 ids gives true, and more ids than songs also counts as all selected.
        val allSelected = totalSongs > 0 && selectedIds.size >= totalSongs
        // All four primary actions share one enabled flag, so they are all off when nothing is
        // selected.
        val primaryActions = listOf(
            MusicSelectionAction(
                id = PlayNextAction,
                icon = R.drawable.ic_play_next,
                titleRes = R.string.play_next,
                enabled = hasSelection
            ),
            MusicSelectionAction(
                id = AddToQueueAction,
                icon = R.drawable.ic_add_to_queue,
                titleRes = R.string.add_to_queue,
                enabled = hasSelection
            ),
            MusicSelectionAction(
                id = AddToPlaylistAction,
                icon = R.drawable.ic_add_to_playlist,
                titleRes = R.string.add_to_playlist,
                enabled = hasSelection
            ),
            MusicSelectionAction(
                id = MoreAction,
                icon = R.drawable.ic_more_24dp,
                titleRes = R.string.more,
                enabled = hasSelection
            )
        )
        // A single song gets six extra actions, including edit tags, ringtone and properties,
        // while two or more get only hide, share and delete, and none gets an empty list.
        val moreActions = when {
            selectedCount <= 0 -> emptyList()
            selectedCount == 1 -> listOf(
                MusicSelectionAction(EditTagsAction, R.string.edit_tags, R.drawable.ic_edit_tags),
                MusicSelectionAction(HideAction, R.string.hide, R.drawable.ic_hide),
                MusicSelectionAction(ShareAction, R.string.share, R.drawable.ic_share),
                MusicSelectionAction(SetAsRingtoneAction, R.string.set_as_ringtone, R.drawable.ic_ringtone),
                MusicSelectionAction(PropertiesAction, R.string.properties, R.drawable.ic_info),
                MusicSelectionAction(DeleteAction, R.string.delete, R.drawable.ic_delete)
            )
            else -> listOf(
                MusicSelectionAction(HideAction, R.string.hide, R.drawable.ic_hide),
                MusicSelectionAction(ShareAction, R.string.share, R.drawable.ic_share),
                MusicSelectionAction(DeleteAction, R.string.delete, R.drawable.ic_delete)
            )
        }
        return SongSelectionUiState(
            selectedIds = selectedIds,
            selectedCount = selectedCount,
            allSelected = allSelected,
            primaryActions = primaryActions,
            moreActions = moreActions
        )
    }

    suspend fun reportLoading(collector: FlowCollector<Boolean>, state: LoadingState) {
        if (state.first) {
            collector.emit(true)
            return
        }
        // Keep the loading state for at least 800 ms after it started
        if (state.second > 0L) {
            // For example, if loading started at 10,000 ms and it is now 10,300 ms, remaining is
            // 500, so false is emitted after 500 ms. If 900 ms have passed, remaining is negative
            // and false goes out at once. state.second has to come from the same elapsedRealtime
            // clock.
            val remaining = 800L - (SystemClock.elapsedRealtime() - state.second)
            if (remaining > 0) {
                delay(remaining)
            }
        }
        collector.emit(false)
    }

    suspend fun runEntry(entry: MenuEntry, next: MenuEntry): MenuEntry {
        (entry.item.onClick as n1_2).cancel(null)
        return next
    }
}
