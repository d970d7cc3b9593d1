/*
 * Takes each batch of songs and maps it through d_2.k, then looks every item up in the identity
 * index. Items found there go to computeDiff, and their index entries are rebuilt with the new
 * mediaStoreId and path. Items not found are stored through MusicRepo.replaceAlbumId and then
 * added to the index. The Ref.IntRef counters are only ever increased, so they add up over every
 * batch this collector receives.
 */
package app.sync

import app.db.model.SongIdPathMediaStoreId as AudioDatabaseIndex
import app.db.model.SongEntity
import app.coroutines3.IgnoreRuleSnapshot as OperationContext
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Processes batches of songs: songs found in the identity index are handed to
 * the sync manager, the others are stored and added to the index.
 */
class BatchProcessor(
    private val stats: Ref.IntRef,
    private val config: MediaSyncManager,
    private val diffStats: Ref.IntRef,
    private val collectionId: Ref.IntRef,
    private val bundleId: Long?,
    private val positionCounter: Ref.IntRef,
    private val operation: OperationContext,
    private val snapshotId: Long,
    private val readOnly: Long,
    private val ignoreRules: SongIdentityIndex,
) : FlowCollector<List<SongEntity>> {
    /**
     * Processes a batch of song entities.
     */
    suspend fun process(entities: List<SongEntity>) {
        val mappedEntities = entities.map { entity ->
            d_2.k(entity, operation, snapshotId, readOnly)
        }

        // map keeps one result per input, so this adds the batch size.
        stats.element += mappedEntities.size

        val newSongs = mutableListOf<Pair<AudioDatabaseIndex, SongEntity>>()
        val songsToStore = mutableListOf<SongEntity>()

        for (item in mappedEntities) {
            // The path lookup wins, and mediaStoreId is tried only when the path misses and the
            // item has one.
            val id = ignoreRules.byPath[item.path] as AudioDatabaseIndex?
                ?: item.mediaStoreId?.let { ignoreRules.byMediaStoreId[it] as AudioDatabaseIndex? }

            if (id != null) {
                newSongs.add(id to item)
            } else {
                songsToStore.add(item)
            }
        }

        if (newSongs.isNotEmpty()) {
            // The updated count goes to diffStats and the unchanged count goes to collectionId.
            val result = config.computeDiff(newSongs)
            diffStats.element += result.updatedCount
            collectionId.element += result.unchangedCount

            // Update the index entries of all songs that were found in it
            for ((existingId, item) in newSongs) {
                // This keeps the existing songId but takes the mediaStoreId and path from the
                // incoming item.
                val updated = AudioDatabaseIndex(
                    existingId.songId, item.mediaStoreId, item.path
                )
                config.replaceEntry(ignoreRules, existingId, updated)
            }
        }

        if (songsToStore.isNotEmpty()) {
            // The counter adds the songs returned here, not the ones submitted.
            val insertedSongs = MusicRepo.replaceAlbumId(songsToStore, bundleId)

            positionCounter.element += insertedSongs.size

            // Add the stored songs to the index
            for (song in insertedSongs) {
                val newId = AudioDatabaseIndex(
                    song.id, song.mediaStoreId, song.path
                )
                // The previous entry is null because the lookup found nothing for these songs.
                config.replaceEntry(ignoreRules, null, newId)
            }
        }
    }

    /**
     * The collector simply hands each emitted batch to process.
     */
    override suspend fun emit(value: List<SongEntity>) = process(value)
}
