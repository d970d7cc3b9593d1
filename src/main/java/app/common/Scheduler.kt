package app.common

import android.widget.ImageView
import app.artwork.CoverSmallConfig
import app.artwork.PlaylistCoverModel
import app.artwork.SongArtworkSeed
import app.db.model.PlaylistSummary
import app.library2.PlaylistItemHolder
import app.library2.PlaylistSummaryEntry
import app.library2.SmartCollectionEntry
import app.library2.SummaryEntry
import com.bumptech.glide.Glide

/** Covers of the playlist rows (the playlists tab and the add-to-playlist sheet). */
object Scheduler {
    /**
     * A playlist's cover: its own picture when it has one, else its first song's artwork; null
     * when it has neither.
     */
    @JvmStatic
    fun playlistCover(playlist: PlaylistSummary): PlaylistCoverModel? {
        val first = playlist.firstSong
        val fallback = first?.let {
            com.bumptech.glide.c_2.j(
                SongArtworkSeed(it.id, it.mediaStoreId, it.path, it.size, it.mediaStoreAlbumId, it.albumEntityId, it.customArtworkPath, null)
            )
        }
        if (playlist.customCoverPath.isNullOrBlank() && fallback == null) return null
        return PlaylistCoverModel(playlist.id, playlist.customCoverPath, fallback)
    }

    /** The cover a playlists-tab row loads: a playlist's cover, a smart list's cover picture. */
    @JvmStatic
    fun itemCover(entry: SummaryEntry): Any? = when (entry) {
        is PlaylistSummaryEntry -> playlistCover(entry.playlist)
        is SmartCollectionEntry -> entry.coverArtPath
        else -> null
    }

    /** What a row shows while its cover loads or when it has none. */
    @JvmStatic
    fun itemPlaceholder(entry: SummaryEntry): Int = app.playlist.Scheduler.getIcon(entry)

    /** Fills a playlist row: its title and subtitle, and the cover (or the placeholder). */
    @JvmStatic
    fun bindItem(holder: PlaylistItemHolder, title: CharSequence?, subtitle: CharSequence?, cover: Any?, placeholder: Int) {
        holder.title.text = title
        holder.subtitle.text = subtitle
        val icon: ImageView = holder.icon
        if (cover == null) {
            Glide.with(icon).clear(icon)
            icon.setImageResource(placeholder)
        } else {
            Glide.with(icon).load(cover).apply(CoverSmallConfig.options).placeholder(placeholder).into(icon)
        }
    }
}
