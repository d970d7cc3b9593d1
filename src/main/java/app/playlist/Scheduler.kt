package app.playlist

import android.content.res.ColorStateList
import android.widget.ImageView
import app.db.model.PlaylistType
import app.library2.CreatePlaylistEntry
import app.library2.PlaylistSummaryEntry
import app.library2.SmartCollectionEntry
import app.library2.SortMode
import app.library2.SummaryEntry
import com.pelnotra.arcmusic.R

/** The icon of a playlists-tab entry, as its action sheet shows it. */
object Scheduler {
    /** Smart lists have their own icon; the favorites playlist its heart; other playlists a note. */
    @JvmStatic
    fun getIcon(entry: SummaryEntry): Int = when (entry) {
        is SmartCollectionEntry -> when (entry.kind) {
            SortMode.RecentlyAdded -> R.drawable.ic_recently_added
            SortMode.RecentlyPlayed -> R.drawable.ic_recently_played
            SortMode.MostPlayed -> R.drawable.ic_most_played
        }
        is PlaylistSummaryEntry ->
            if (entry.playlist.type.value == PlaylistType.FAVORITES.value) R.drawable.dr_playlist_fav else R.drawable.dr_music_normal
        is CreatePlaylistEntry -> R.drawable.dr_playlist_new
        else -> R.drawable.dr_music_normal
    }

    /** No tint: every entry icon keeps its own colours. */
    @JvmStatic
    fun getIconTint(entry: SummaryEntry): ColorStateList? = null

    @JvmStatic
    fun setIcon(view: ImageView, iconRes: Int, tint: ColorStateList?) {
        view.setImageResource(iconRes)
        view.imageTintList = tint
    }
}
