/*
 * Opens the bottom sheets for adding to a playlist, changing an album cover and acting on a song,
 * and loads an artist's song titles. The add-to-playlist and song-action sheets are first looked
 * up by a fixed fragment tag, and an existing one is reused instead of stacking a second copy. The
 * album cover path runs from showAlbumCover into showAlbumCoverOptions, which builds a two-option
 * menu whose handlers carry the host, the cover names and the cover target. The song-action sheet
 * keeps its theme IDs in its arguments, and later calls compare them to choose between reusing and
 * replacing it.
 */
package app.library2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelnotra.arcmusic.R
import actions.ActionItem as OptionItem
import actions.NamedAction as OptionId
import app.collection.TaskContinuation
import app.db.model.AlbumSummary as AlbumWithCount
import app.db.model.SongEntity as Song
import app.library.DbActionLambda
import app.shape.AppSheetHelper as OptionsBottomSheet
import app.sync.MusicRepository2 as MusicRepository
import text.TextCleaner
import app.library2.AddSongToPlaylistBottomSheet as AddToPlaylistSheet
import app.library2.LabelProvider as CoverTarget
import app.library2.OnlineCoverSearchFragment as CoverSearchSheet
import app.library2.PlaylistPickerListener as AddToPlaylistItem
import java.util.Locale
import java.util.concurrent.CancellationException

object PlaylistSheets {
    /** The cover target of an album menu: no request key, the cover is saved directly. */
    private val AlbumCoverTarget: CoverTarget = DraftResult(null)

    @JvmStatic
    suspend fun loadDistinctTitles(artistId: Long): List<String> = try {
        // Titles are cleaned, and those the cleaner turns into null are dropped. Titles that
        // differ only in case keep the first spelling, so "Song" then "SONG" yields just "Song".
        // Locale.ROOT keeps the case folding independent of the device language.
        MusicRepository.loadArtistSongs(artistId)
            .mapNotNull { TextCleaner.clean(it.title) }
            .distinctBy { it.lowercase(Locale.ROOT) }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (e: Throwable) {
        emptyList()
    }

    @JvmStatic
    fun newSearchSheet(itemId: Long, itemType: String?, query: String?, requestKey: String?): CoverSearchSheet =
        CoverSearchSheet().apply {
            // The target, query and result key reach the sheet only through this arguments bundle,
            // under the keys "targetType", "targetId", "query" and "resultRequestKey". Null values
            // are stored as null.
            arguments =
                bundleOf(
                    "targetType" to itemType,
                    "targetId" to itemId,
                    "query" to query,
                    "resultRequestKey" to requestKey,
                )
        }

    @JvmStatic
    fun showAddToPlaylist(
        host: FragmentManager,
        itemToAdd: AddToPlaylistItem?,
    ) {
        // If the sheet is already showing, only its selection is replaced, so a repeated tap
        // doesn't open a second sheet.
        val existing = host.findFragmentByTag("add_song_to_playlist_bottom_sheet")
        if (existing is AddToPlaylistSheet) {
            existing.selection = itemToAdd
            return
        }
        AddToPlaylistSheet().apply {
            this.selection = itemToAdd
            show(host, "add_song_to_playlist_bottom_sheet")
        }
    }

    @JvmStatic
    fun showAlbumCoverOptions(
        itemId: Long,
        itemType: CoverTarget?,
        coverType: String,
        coverFileName: String,
        host: Fragment,
    ) {
        // Returns silently for a non-positive ID or an unattached host, because
        // childFragmentManager and getString need an added fragment.
        if (itemId <= 0L || !host.isAdded) return
        // The menu is shown in the host's child fragment manager under a fixed tag and titled with
        // the change-cover string.
        OptionsBottomSheet.showThemedSheet(
            host.childFragmentManager,
            itemId,
            listOf(
                OptionItem(
                    key = OptionId("search_online"),
                    labelRes = R.string.search_online,
                    iconRes = R.drawable.ic_search,
                    handler = DbActionLambda(host, coverType, coverFileName, itemType, 2) as (Any?) -> Any?,
                ),
                OptionItem(
                    key = OptionId("from_gallery"),
                    labelRes = R.string.from_gallery,
                    iconRes = R.drawable.ic_change_cover_24,
                    handler = TaskContinuation(host, 17, itemType) as (Any?) -> Any?,
                ),
            ),
            host.getString(R.string.change_cover),
            "album_cover_options_bottom_sheet",
            0,
            0,
        )
    }

    @JvmStatic
    fun showAlbumCover(
        host: Fragment,
        albumWithCount: AlbumWithCount,
    ) {
        val targetId = albumWithCount.album.id
        val album = albumWithCount.album
        // The album's own ID is the target. Its name is passed as coverType and its album-artist
        // name as coverFileName, always with the shared AlbumCoverTarget.
        showAlbumCoverOptions(targetId, AlbumCoverTarget, album.name, album.albumArtistName, host)
    }

    @JvmStatic
    fun showSongActionMenu(
        host: FragmentManager,
        song: Song,
        allSongs: ArrayList<*>?,
        themeResId: Int,
        contextThemeResId: Int,
    ): SongActionMenuSheet {
        val existing = host.findFragmentByTag("song_action_menu_bottom_sheet")
        // The sheet is reused only when both theme IDs match those in its arguments. Missing
        // arguments count as 0, so a sheet with no arguments matches a request whose two IDs are
        // both 0.
        if (existing is SongActionMenuSheet &&
            (existing.arguments?.getInt("themeResId") ?: 0) == themeResId &&
            (existing.arguments?.getInt("contextThemeResId") ?: 0) == contextThemeResId
        ) {
            existing.song = song
            existing.currentList = allSongs
            // If the existing sheet has no view yet, it only receives the new fields here.
            if (existing.view != null) {
                existing.bindSong()
            }
            return existing
        }

        // A sheet with different theme IDs is dismissed, and a new one carrying the new IDs takes
        // its tag.
        if (existing is SongActionMenuSheet) {
            existing.dismiss()
        }

        return SongActionMenuSheet().apply {
            arguments =
                bundleOf(
                    "themeResId" to themeResId,
                    "contextThemeResId" to contextThemeResId,
                )
            this.song = song
            this.currentList = allSongs
            // Before show() a new fragment has no view, so this check is normally false at this
            // point.
            if (view != null) {
                bindSong()
            }
            show(host, "song_action_menu_bottom_sheet")
        }
    }
}
