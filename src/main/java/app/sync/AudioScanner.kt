/*
 * Reads every MediaStore audio row with a positive duration, in ascending _ID order, and turns
 * each row into a SongEntity through AudioRowReader. The results go to a flow collector in batches
 * of up to 500. A row that fails to convert is logged and skipped, but cancellation still
 * propagates. A null cursor or a SecurityException from the query is rethrown as d_2.
 */
package app.sync

import android.provider.MediaStore
import app.log.AppLogger as AnalyticsLogger
import app.coroutines.AppGlobals
import app.db.model.SongEntity
import app.util2.MediaStoreUris
import kotlin.NoWhenBranchMatchedException as d_2
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class AudioScanner(
    private val projection: Array<String>
) {

    suspend fun scan(collector: FlowCollector<List<SongEntity>>) {
        // Both caches live for one scan call and are handed to every buildTrack call of that scan.
        val albumCache = mutableMapOf<Long, String>()
        val artistCache = mutableMapOf<Long, String>()
        val buffer = ArrayList<SongEntity>(500)

        val context = AppGlobals.getAppContext()

        val selection = buildString {
            append(MediaStore.Audio.Media.DURATION)
            append(" > 0")
        }

        // Only the query itself is guarded; failures while reading rows are not rewrapped.
        val cursor = try {
            context.contentResolver.query(
                MediaStoreUris.audioUri,
                projection,
                selection,
                null,
                "${MediaStore.Audio.Media._ID} ASC"
            ) ?: throw d_2(
                "MediaStore audio query returned null cursor.",
                null
            )
        } catch (securityException: SecurityException) {
            throw d_2(
                "MediaStore audio query denied.",
                securityException
            )
        }

        cursor.use {
            while (cursor.moveToNext()) {
                val track = try {
                    AudioRowReader.buildTrack(
                        cursor,
                        albumCache,
                        artistCache
                    )
                } catch (cancellation: CancellationException) {
                    // This is rethrown before the general Exception catch, so cancelling the
                    // collecting coroutine stops the scan instead of being logged as a bad row.
                    throw cancellation
                } catch (error: Exception) {
                    AnalyticsLogger.error(error, "AM-MediaStoreRepository") {
                        "Skipping unreadable MediaStore audio row: ${error.message}"
                    }
                    null
                } ?: continue

                buffer += track
                if (buffer.size >= 500) {
                    // A copy is emitted because the buffer is cleared and reused right after. With
                    // 1,234 rows the batches are 500, 500 and then 234 from the tail emit below.
                    collector.emit(ArrayList(buffer))
                    buffer.clear()
                }
            }
        }

        if (buffer.isNotEmpty()) {
            collector.emit(ArrayList(buffer))
        }
    }

}
