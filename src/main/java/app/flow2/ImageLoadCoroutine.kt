/*
 * Holds two separate jobs. loadFirst collects one flow into the shared channel and counts down the
 * producers still running. loadArtwork looks up a cover seed for a song and loads the image
 * through Glide as a BitmapPalette, scaled to 128 dp and center-cropped. It then rebuilds the
 * bitmap with createCoverBitmap, and any failure becomes null.
 */
package app.flow2

import app.media.MediaMetadata as ArtworkRequest
import app.artwork.BitmapPalette
import app.artwork.CoverSmallConfig
import app.coroutines.ArtworkSeedLookup
import app.sync.SongSortTask
import app.widget2.MusicWidgetUpdater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ImageLoadCoroutine {
    suspend fun loadFirst(
        stores: Array<Flow<Any?>>,
        index: Int,
        remaining: AtomicInteger,
        channel: Channel<IndexedValue<Any?>>
    ) {
        try {
            val store = stores[index]
            store.collect(SongSortTask(index, 7, channel))
        } finally {
            // The last flow to finish closes the shared channel.
            val left = remaining.decrementAndGet()
            // decrementAndGet is atomic, so only one caller sees zero. The finally block makes it
            // run even when collection fails or is cancelled.
            if (left == 0) channel.close()
        }
    }
    suspend fun loadArtwork(scope: CoroutineScope, request: ArtworkRequest, hasStop: Int, extraDp: Int?): BitmapPalette? {
        val coverData = request.songId?.let { songId ->
            try {
                // A failed lookup leaves coverData null and the load goes on without it.
                ArtworkSeedLookup(listOf(songId), null, 0).invoke(scope)[songId]
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the caller's cancellation still propagates.
                throw e
            } catch (e: Throwable) {
                null
            }
        }
        val imageData = android.support.v4.media.a_2.t(request, coverData)
        val imageSize = MusicWidgetUpdater.dpToPx(128)
        val bg = MusicWidgetUpdater.dpToPx(hasStop)
        return try {
            val ctx = MusicWidgetUpdater.appContext
            val target = Glide.with(ctx)
                .`as`(BitmapPalette::class.java)
                .load(imageData)
                .apply(CoverSmallConfig.options)
                .override(imageSize, imageSize)
                .transform(CenterCrop())
                .submit(imageSize, imageSize)
            try {
                // This blocks for at most 3000 ms. A timeout throws and is caught below as null.
                val result = target.get(3000L, TimeUnit.MILLISECONDS)
                // A null extraDp passes null straight to createCoverBitmap.
                val extraPx = extraDp?.let { MusicWidgetUpdater.dpToPx(it) }
                val coverBitmap = MusicWidgetUpdater.createCoverBitmap(result.bitmap, bg, extraPx)
                BitmapPalette(coverBitmap, result.palette)
            } finally {
                // Clearing in finally releases the Glide request whether get succeeded or threw.
                Glide.with(MusicWidgetUpdater.appContext).clear(target)
            }
        } catch (e: Throwable) {
            null
        }
    }
}
