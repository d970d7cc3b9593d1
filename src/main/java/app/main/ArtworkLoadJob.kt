package app.main

import app.sync.MusicRepository2
import app.artwork.BitmapPalette
import app.artwork.CoverBigConfig
import app.artwork.SongArtworkSeed
import app.imaging.LoadExecutor
import app.model.TrackItem

/**
 * A song without an album id loads with a null seed. When canLoad refuses the key, the host's
 * current target and request manager are left untouched.
 */
suspend fun loadArtworkJob(song: TrackItem, host: ArtworkController, autoplay: Boolean, onReady: () -> Unit) {
    val albumId = song.albumId
    val seed: SongArtworkSeed? = if (albumId == null) {
        null
    } else {
        MusicRepository2.loadAlbumSongs(albumId.toLong())
    }
    val request = android.support.v4.media.a_2.t(song, seed)
    val isEnabled = host.canLoad(song.key)
    if (!isEnabled) {
        return
    }
    val target = ArtworkLoadTarget(autoplay, host, song, onReady)
    // Target and manager are stored on the host before the load starts.
    host.target = target
    val requestManager = com.bumptech.glide.b_2.e(host.artworkView)
    host.requestManager = requestManager
    val builder = requestManager.h(BitmapPalette::class.java).C(request)
    val configured = builder.a(CoverBigConfig)
    configured.B(target, null, configured, LoadExecutor)
}
