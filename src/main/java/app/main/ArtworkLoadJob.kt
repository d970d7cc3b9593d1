package app.main

import app.sync.MusicRepository2
import app.sync.LibraryRepository
import app.artwork.BitmapPalette
import app.artwork.CoverBigConfig
import app.artwork.SongArtworkSeed
import app.media.MediaMetadata as TrackItem
import callbacks.Supplier
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A song without a library id loads with a null seed. When the song is no longer the one wanted,
 * the host's current target and request manager are left untouched.
 */
suspend fun loadArtworkJob(song: TrackItem, host: ArtworkController, autoplay: Boolean, onReady: Supplier?) {
    val songId = song.songId
    val seed: SongArtworkSeed? = if (songId == null) {
        null
    } else {
        MusicRepository2.getSong(songId)?.let { item ->
            // The album's own cover, when it has one, comes before the MediaStore art.
            val albumArtworkPath = item.albumEntityId?.let { LibraryRepository.database.songDao().getAlbumArtworkPath(it) }
            com.bumptech.glide.d_2.o(item, albumArtworkPath)
        }
    }
    val request = android.support.v4.media.a_2.t(song, seed)
    val isEnabled = host.enabledFlow.invoke(song.mediaId) as Boolean
    if (!isEnabled) {
        return
    }
    val target = ArtworkLoadTarget(autoplay, host, song, onReady)
    // Target and manager are stored on the host before the load starts.
    host.target = target
    val requestManager = Glide.with(host.artworkView)
    host.requestManager = requestManager
    val builder = requestManager.`as`(BitmapPalette::class.java).load(request)
    val configured = builder.apply(CoverBigConfig.options)
    @Suppress("UNCHECKED_CAST")
    configured.into(target as com.bumptech.glide.request.target.Target<BitmapPalette>)
}

/** [loadArtworkJob] as the coroutine body ArtworkController.loadArtwork launches. */
class ArtworkLoadJob(
    private val song: TrackItem,
    private val host: ArtworkController,
    private val autoplay: Boolean,
    private val onReady: Supplier?,
) : suspend (CoroutineScope) -> Unit {
    constructor(song: TrackItem, host: ArtworkController, autoplay: Boolean, onReady: Supplier?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(song, host, autoplay, onReady)

    override suspend fun invoke(scope: CoroutineScope) {
        loadArtworkJob(song, host, autoplay, onReady)
    }
}
