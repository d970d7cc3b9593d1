package app.format

import app.coroutines.AppGlobals
import app.db.model.PlaylistEntity
import app.db.model.PlaylistType
import com.pelnotra.arcmusic.R

/** Names as the app shows them. */
object Labels {
    /** A playlist's shown name: the favorites playlist under its label, any other under its own name. */
    fun titleOf(playlist: PlaylistEntity): String =
        if (playlist.type == PlaylistType.FAVORITES) AppGlobals.getAppContext().getString(R.string.favorites) else playlist.name
}
