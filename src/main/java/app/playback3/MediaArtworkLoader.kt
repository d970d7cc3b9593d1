/*
 * Loads artwork for one queue item and publishes it to the media session and notification. Every
 * write is guarded by the metadata generation and the item's key, so a load for an item that is no
 * longer current changes nothing. invoke passes the constructor values to run, which resolves the
 * source, records it as pending, and skips decoding when the session already holds a live bitmap
 * for the same key and URI. Otherwise it decodes on IO and hands the bitmap to publish. The
 * finally block clears the pending fields only while they still belong to this load.
 */
package app.playback3

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import app.artwork.ArtworkRequest as ArtworkSource
import app.media.MediaMetadata as LibraryItem
import notification.MediaSessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pelnotra.arcmusic.playback.*

@Suppress("LongParameterList", "TooGenericExceptionCaught", "MagicNumber")
class MediaArtworkLoader(
    private val request: ArtworkSource?,
    private val owner: MediaSessionController,
    private val target: LibraryItem,
    private val generation: Long,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** Loads the artwork of [target] for the session; MediaSessionController starts it per item. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run(request, target, generation, key)

    suspend fun run(
        cachedArtwork: ArtworkSource?,
        item: LibraryItem,
        trackId: Long,
        cachedArtworkUri: String,
    ) {
        val store = owner.playerStore
        try {
            // Without a cached source, the lookup runs on the IO dispatcher.
            val source = cachedArtwork ?: withContext(Dispatchers.IO) { android.support.v4.media.a_2.t(item, null) }
            // The pending URI is written only while this load is still the pending one, so a newer
            // load's value is left alone.
            if (trackId == owner.metadataGeneration && owner.pendingArtworkKey == cachedArtworkUri) {
                owner.pendingArtworkUri = source.uri
            }
            val state = store.state.value
            // Decoding also requires the store's current queue item to map to this key; a matching
            // generation with a different current item skips the load.
            if (trackId == owner.metadataGeneration &&
                state.queue.item?.let { MediaSessionController.mediaKey(it) } == cachedArtworkUri
            ) {
                if (owner.publishedArtworkKey == cachedArtworkUri && owner.publishedArtworkUri == source.uri) {
                    // Skip reloading when the session already shows a usable artwork for this key
                    val metadata: MediaMetadataCompat? = owner.mediaController.metadata
                    val current: Bitmap? = metadata?.getBitmap("android.media.metadata.ART")
                        ?: metadata?.getBitmap("android.media.metadata.ALBUM_ART")
                    // A recycled bitmap cannot be shown, so it triggers a reload just as a missing
                    // one does.
                    if (current != null && !current.isRecycled) {
                        return
                    }
                }
                val bitmap: Bitmap? = withContext(Dispatchers.IO) { owner.loadArtworkBitmap(source) }
                // A failed decode publishes nothing; the finally block still clears the pending
                // state.
                if (bitmap != null) {
                    publish(bitmap, source, trackId, cachedArtworkUri)
                }
            }
        } finally {
            // This runs after success, an early return, an exception or a cancellation, and the
            // guard keeps a newer load's pending key and job intact.
            if (trackId == owner.metadataGeneration && owner.pendingArtworkKey == cachedArtworkUri) {
                owner.pendingArtworkKey = null
                owner.pendingArtworkUri = null
                owner.artworkJob = null
            }
        }
    }

    private fun publish(bitmap: Bitmap, source: ArtworkSource, trackId: Long, cachedArtworkUri: String) {
        // The state is read again and both checks are repeated, because the generation or the
        // queue may have changed while the IO decode was suspended.
        val state = owner.playerStore.state.value
        if (trackId != owner.metadataGeneration) return
        if (state.queue.item?.let { MediaSessionController.mediaKey(it) } != cachedArtworkUri) return
        // Recording the published key and URI lets a later run for the same item skip decoding
        // through the check in run.
        owner.publishedArtworkKey = cachedArtworkUri
        owner.publishedArtworkUri = source.uri
        owner.applyArtwork(state, bitmap)
        owner.notification.update(state)
    }
}
