package app.library2

import app.artwork.CoverSmallConfig
import app.db.model.SongEntity
import app.sync.MusicRepository2
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The song menu's header picture: the song's artwork (its own cover, else its album's, else the
 * embedded one) loaded into the header icon. The sheet cancels it when it binds again.
 */
class SongArtworkTask(
    private val sheet: SongActionMenuSheet,
    private val song: SongEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lookup = MusicRepository2.observeArtworkLookup(listOf(song.id)).first()
        val seed = lookup.resolve(listOf(song)).artworkBySongId[song.id]
        val icon = sheet.getBinding24().icon
        Glide.with(icon).load(seed?.let { com.bumptech.glide.c_2.j(it) }).apply(CoverSmallConfig.options).into(icon)
    }
}
