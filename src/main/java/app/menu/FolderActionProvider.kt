/*
 * Supplies the home folder collection to the multi-select screen. It provides a flow of selectable
 * items built from the repository's songs and sort order, the default bar actions, a hide and
 * share menu, and the songs behind a selection. The actions are enabled only when something is
 * selected.
 */
package app.menu

import app.db.model.SongEntity
import app.sync.MusicRepository2 as MusicRepository
import app.menu.SelectionActionDefaults
import com.pelnotra.arcmusic.R
import actions.HideAction
import actions.ShareAction
import app.menu.MusicCollection as MusicCollection2
import app.menu.SelectionFlowCollector as DataStoreAccess
import app.menu.MusicSelectionAction2 as MusicSelectionAction
import app.menu.selectionAction as MusicSelectionAction
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

object FolderActionProvider : MusicCollection2 {
    override val source = HomeFoldersCollection.INSTANCE

    override fun getFlow(): kotlinx.coroutines.flow.Flow<List<SelectionItem>> {
        val f1 = MusicRepository.songsFlow
        val f2 = MusicRepository.sortOrderFlow
        // combine recomputes the folder selection whenever either the song list or the sort order
        // emits, and transformLatest re-emits each result, dropping one still being emitted once a
        // newer one arrives.
        return DataStoreAccess(
            combine(f1, f2, MusicRepository::filterSongsForHomeFolderSelection)
                .transformLatest { emit(it) },
            3
        ) as kotlinx.coroutines.flow.Flow<List<SelectionItem>>
    }

    override fun sortItems(list: List<SelectionItem>): List<MusicSelectionAction> {
        val enabled = list.isNotEmpty()
        return SelectionActionDefaults.barActions(enabled)
    }

    override fun filterItems(list: List<SelectionItem>): List<MusicSelectionAction> {
        val enabled = list.isNotEmpty()
        return listOf(
            MusicSelectionAction(HideAction, R.string.hide, R.drawable.ic_hide, enabled = enabled),
            MusicSelectionAction(ShareAction, R.string.share, R.drawable.ic_share, enabled = enabled)
        )
    }

    override suspend fun resolveSongs(list: List<SelectionItem>): List<SongEntity> {
        val songs = ArrayList<SongEntity>()
        
        for (item in list) {
            // Items that are not folder items are skipped rather than failing the whole selection.
            val folder = (item as? FolderSelectionItem)?.folder ?: continue
            songs += MusicRepository.getFolderSongs(folder.folderPath)
        }
        
        // Folders can share songs, and distinctBy keeps the first song per id, so two folders that
        // both yield id 5 give one entry.
        return songs.distinctBy { it.id }
    }
}
