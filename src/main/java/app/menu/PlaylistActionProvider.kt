/*
 * Supplies the home playlist collection to the multi-select screen. Its selectable items come from
 * MusicRepository.observeVideos, and its bar actions use the shared defaults. The menu actions
 * depend on how many playlists are selected. Resolving a selection loads the songs of the selected
 * user playlists.
 */
package app.menu

import app.db.model.SongEntity
import app.library2.PlaylistSummaryEntry as UserPlaylistEntry
import app.sync.MusicRepository2 as MusicRepository
import app.menu.SelectionActionDefaults
import com.pelnotra.arcmusic.R
import actions.DeleteAction
import actions.NamedAction as CustomAction
import app.menu.MusicCollection as MusicCollection2
import app.menu.SelectionFlowCollector as DataStoreAccess
import app.menu.MusicSelectionAction2 as MusicSelectionAction
import app.menu.selectionAction as MusicSelectionAction

object PlaylistActionProvider : MusicCollection2 {
    override val source = HomePlaylistsCollection.INSTANCE

    override fun getFlow(): kotlinx.coroutines.flow.Flow<List<SelectionItem>> {
        val f1 = MusicRepository.observeVideos()
        return DataStoreAccess(f1, 4) as kotlinx.coroutines.flow.Flow<List<SelectionItem>>
    }

    override fun sortItems(list: List<SelectionItem>): List<MusicSelectionAction> {
        val enabled = list.isNotEmpty()
        return SelectionActionDefaults.barActions(enabled)
    }

    override fun filterItems(list: List<SelectionItem>): List<MusicSelectionAction> {
        // An empty selection turns every menu action off through the map at the end, and otherwise
        // each action keeps its own enabled value. With nothing selected, the size is not 1, so
        // the list is share then delete, both disabled.
        val disabled = list.isEmpty()
        // Rename and change cover are offered only for a single playlist. The share entry
        // appears in both branches, and delete always comes last.
        return buildList {
            if (list.size == 1) {
                add(
                    MusicSelectionAction(
                        CustomAction("rename_playlist"),
                        R.string.rename,
                        R.drawable.ic_edit_tags
                    )
                )
                add(
                    MusicSelectionAction(
                        CustomAction("change_playlist_cover"),
                        R.string.change_cover,
                        R.drawable.ic_change_cover_24
                    )
                )
                add(SelectionActionDefaults.share())
            } else {
                add(SelectionActionDefaults.share())
            }
            add(
                MusicSelectionAction(
                    DeleteAction,
                    R.string.delete_playlist,
                    R.drawable.ic_delete
                )
            )
        }.map { action -> action.copy(enabled = action.enabled && !disabled) }
    }

    override suspend fun resolveSongs(list: List<SelectionItem>): List<SongEntity> {
        // A single selected user playlist is loaded directly
        val firstPlaylist =
            ((list.firstOrNull() as? PlaylistSelectionItem)?.entry as? UserPlaylistEntry)?.playlist
        // This path applies no id check and no de-duplication, so songs repeated within that one
        // playlist are kept.
        if (firstPlaylist != null && list.size == 1) {
            return MusicRepository.getPlaylistSongs(firstPlaylist.id)
        }

        val songs = ArrayList<SongEntity>()
        
        for (item in list) {
            // Entries that are not user playlists are skipped, and only playlists with positive
            // ids are loaded.
            val playlist = ((item as? PlaylistSelectionItem)?.entry as? UserPlaylistEntry)?.playlist ?: continue
            if (playlist.id > 0L) {
                val options = MusicRepository.sortOrderFlow.value
                songs += MusicRepository.getPlaylistSongs(
                    playlist.id,
                )
            }
        }
        
        // Songs found in several playlists appear once, with the first occurrence kept, so
        // playlists holding songs 3,7 and 7,9 give 3,7,9.
        return songs.distinctBy { it.id }
    }
}
