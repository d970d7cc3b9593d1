package query

import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.c_2

/** The id of the album with this name and album artist (compared in their normalized form), or null. */
class AlbumLookup(private val name: String, @Suppress("unused") private val kind: Int, private val albumArtist: String) : (SQLiteConnection) -> Long? {
    override fun invoke(connection: SQLiteConnection): Long? =
        connection.prepare("SELECT id FROM albums WHERE normalizedName = ? AND normalizedAlbumArtist = ?").use {
            it.bindText(1, c_2.y(name))
            it.bindText(2, c_2.y(albumArtist))
            if (it.step()) it.getLong(0) else null
        }
}
