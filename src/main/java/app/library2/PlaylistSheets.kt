package app.library2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelnotra.arcmusic.R
import data.MusicRepository
import model.AlbumWithCount
import model.Song
import options.OptionId
import options.OptionItem
import options.OptionsBottomSheet
import text.TextCleaner
import java.util.Locale
import java.util.concurrent.CancellationException

object PlaylistSheets {
    /**
     * Cleans each song title, drops titles that clean to null and removes case-insensitive
     * duplicates, keeping the first one seen. Any failure other than cancellation gives an empty
     * list.
     */
    suspend fun loadDistinctTitles(artistId: Long): List<String> = try {
        MusicRepository.loadArtistSongs(artistId)
            .mapNotNull { TextCleaner.clean(it.title) }
            .distinctBy { it.lowercase(Locale.ROOT) }
    } catch (cancelled: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops instead of getting an
        // empty list back.
        throw cancelled
    } catch (e: Throwable) {
        emptyList()
    }

    /**
     * The values go into the fragment arguments so they survive recreation of the sheet. Null
     * values are stored as null.
     */
    fun newSearchSheet(itemId: Long, itemType: String?, query: String?, requestKey: String?): CoverSearchSheet =
        CoverSearchSheet().apply {
            arguments =
                bundleOf(
                    "targetType" to itemType,
                    "targetId" to itemId,
                    "query" to query,
                    "resultRequestKey" to requestKey,
                )
        }

    fun showAddToPlaylistSheet(
        host: FragmentManager,
        itemToAdd: AddToPlaylistItem?,
    ) {
        // If a sheet is already shown under this tag, only its item is replaced, so a second sheet
        // is never stacked on top.
        val existing = host.findFragmentByTag("add_song_to_playlist_bottom_sheet")
        if (existing is AddToPlaylistSheet) {
            existing.itemToAdd = itemToAdd
            return
        }
        AddToPlaylistSheet().apply {
            this.itemToAdd = itemToAdd
            i0(host, "add_song_to_playlist_bottom_sheet")
        }
    }

    fun showAlbumCoverOptions(
        itemId: Long,
        itemType: CoverTarget?,
        coverType: String,
        coverFileName: String,
        host: Fragment,
    ) {
        // Does nothing for a non-positive id or when host.x() is false.
        if (itemId <= 0L || !host.x()) return
        OptionsBottomSheet.show(
            host.m(),
            itemId,
            listOf(
                OptionItem(
                    sourceId = OptionId("search_online"),
                    labelRes = R.string.search_online,
                    iconRes = R.drawable.ic_search,
                    onClick = { },
                ),
                OptionItem(
                    sourceId = OptionId("from_gallery"),
                    labelRes = R.string.from_gallery,
                    iconRes = R.drawable.ic_change_cover_24,
                    onClick = { },
                ),
            ),
            host.getString(R.string.change_cover),
            "album_cover_options_bottom_sheet",
            0,
            0,
        )
    }

    fun showAlbumCover(
        host: Fragment,
        albumWithCount: AlbumWithCount,
    ) {
        val targetId = albumWithCount.album.id
        val album = albumWithCount.album
        showAlbumCoverOptions(targetId, AlbumCoverTarget, album.title, album.artist, host)
    }

    fun showSongActionMenu(
        host: FragmentManager,
        song: Song,
        allSongs: ArrayList<Song?>?,
        themeResId: Int,
        contextThemeResId: Int,
    ): SongActionMenuSheet {
        val existing = host.findFragmentByTag("song_action_menu_bottom_sheet")
        // A shown sheet is reused only when both theme ids match. getInt returns 0 for a missing
        // key, so absent arguments match only 0.
        if (existing is SongActionMenuSheet &&
            (existing.arguments?.getInt("themeResId") ?: 0) == themeResId &&
            (existing.arguments?.getInt("contextThemeResId") ?: 0) == contextThemeResId
        ) {
            existing.song = song
            existing.allSongs = allSongs
            // Only a sheet that already has its view is redrawn at once.
            if (existing.view != null) {
                existing.refresh()
            }
            return existing
        }

        // A sheet under the same tag with other theme ids is not reused. c0 is called on it before
        // the new sheet is added under that tag.
        if (existing is SongActionMenuSheet) {
            existing.c0()
        }

        return SongActionMenuSheet().apply {
            arguments =
                bundleOf(
                    "themeResId" to themeResId,
                    "contextThemeResId" to contextThemeResId,
                )
            this.song = song
            this.allSongs = allSongs
            if (view != null) {
                refresh()
            }
            i0(host, "song_action_menu_bottom_sheet")
        }
    }
}
