/*
 * Serves three unrelated jobs, chosen by the constructor: reading audio bytes from an
 * AssetFileDescriptor for the IJK player, paging raw measurement events out of an EventStore, and
 * working out where a song should resume. The three fields mean something different in each mode,
 * so a method only works on an instance built by the constructor for its mode; any other call
 * fails with a ClassCastException. In event mode, size is a rowid cursor that loadRawEvents moves
 * forward. In resume mode, load relies on isEligibleForSend and on the two stored suspend lambdas.
 */
package app.audio

import android.content.res.AssetFileDescriptor
import android.database.sqlite.SQLiteException
import android.system.Os
import app.common.Checks
import app.flow3.ResumeSettingsLambda
import app.flow3.SavedPositionLambda
import app.flow3.SourceLoader
import app.media.MediaMetadata
import app.measurement.ipc.EventStore
import app.measurement.ipc.MeasurementLogger
import app.measurement.ipc.MeasurementService
import app.measurement.ipc.MeasurementUtils
import app.measurement.ipc.RawEvent
import app.coroutines3.ResumePlaybackSettings as ResumeSettings
import app.coroutines3.MusicPrefsHelper
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.z2_2
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.atomic.AtomicBoolean
import tv.danmaku.ijk.media.player.misc.IMediaDataSource

class AssetDataSource : IMediaDataSource, SourceLoader {
    private val source: Any?
    private val closed: Any?
    private var size: Long

    /**
     * For example, declared length -1, statSize 5000 and startOffset 1000 give a size of 4000. If
     * statSize is smaller than the offset, size is -1, meaning unknown length.
     */
    constructor(afd: AssetFileDescriptor) {
        source = afd
        closed = AtomicBoolean(false)

        // Without a declared length, use the file size past the start offset.
        size = afd.declaredLength.takeIf { it >= 0L }
            ?: afd.parcelFileDescriptor.statSize
                .takeIf { it >= afd.startOffset }
                ?.minus(afd.startOffset)
                ?: -1L
    }

    // Starts after the last raw event recorded before the given timestamp.
    constructor(store: EventStore, appId: String, maxTimestamp: Long) {
        // The store is kept in closed and appId in source. size is the rowid cursor, and it is -1
        // when no earlier row matches.
        closed = store
        Checks.notEmpty(appId)
        source = appId
        size = store.queryLong(
            "select rowid from raw_events where app_id = ? and timestamp < ? order by rowid desc limit 1",
            arrayOf(appId, maxTimestamp.toString()), -1L
        )
    }

    constructor(store: EventStore, appId: String) {
        closed = store
        Checks.notEmpty(appId)
        source = appId
        // A cursor of -1 makes the first load start from the first stored row for this app.
        size = -1L
    }

    /**
     * source supplies the resume settings and closed returns the saved position. size acts as an
     * end margin, in the same units as durationMs.
     */
    constructor() {
        source = ResumeSettingsLambda(1, null, 0)
        closed = SavedPositionLambda(2, null, 0)
        size = 3000L
    }

    /**
     * For example, with a duration of 200000, a saved 198500 is at or past 197000, so the result
     * is 0, while a saved 50000 is returned as is. A duration of 0 or less returns any positive
     * saved value unchanged.
     */
    override suspend fun load(config: MediaMetadata): Long {
        if (!isEligibleForSend(config)) {
            return 0L
        }
        val lastEvent = (closed as suspend (Long?) -> Long).invoke(config.songId)
        val maxApiCalls = config.durationMs
        // A saved position too close to the end starts over from the beginning.
        if (lastEvent > 0) {
            if (maxApiCalls > 0) {
                if (lastEvent >= (maxApiCalls - size)) return 0
                return if (lastEvent > maxApiCalls) maxApiCalls else lastEvent
            }
            return lastEvent
        }
        return 0
    }

    /**
     * True only when resume is enabled, the song id is positive and the duration is strictly
     * longer than the minimum. For example, a 5-minute option needs more than 300000.
     */
    suspend fun isEligibleForSend(box: MediaMetadata): Boolean {
        val config = (source as suspend () -> ResumeSettings).invoke()
        val eventId = box.songId
        val maxApiCalls = box.durationMs

        if (!config.enabled) {
            return false
        }

        val rawConfig = config.minDurationSeconds
        val db = MusicPrefsHelper.getMinuteOption(rawConfig)
        return eventId != null && eventId > 0L && maxApiCalls > db.minutes * 1000L
    }


    /**
     * Reads at most 1000 rows past the cursor, in rowid order. Calling it again continues from the
     * highest rowid seen so far. If SQLite throws, it logs the error and returns the events
     * gathered up to that point.
     */
    fun loadRawEvents(): List<RawEvent> {
        val store = closed as EventStore
        val events = ArrayList<RawEvent>()
        val args = arrayOf(source as String?, size.toString())
        return try {
            store.database().query(
                "raw_events",
                arrayOf("rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"),
                "app_id = ? and rowid > ?", args, null, null, "rowid", "1000"
            ).use { query ->
                if (query.moveToFirst()) {
                    do {
                        val id = query.getLong(0)
                        val timestamp = query.getLong(2)
                        val realtime = query.getLong(5)
                        val data = query.getBlob(4)
                        // The cursor moves before the merge, so a row whose blob fails to merge is
                        // logged, skipped and not read again.
                        size = maxOf(size, id)
                        val entry = try {
                            MeasurementUtils.mergeFrom(a3_2.y(), data) as z2_2
                        } catch (e: IOException) {
                            val logger = (store.host as MeasurementService).logger
                            MeasurementService.checkInitialized(logger)
                            logger.error.log(MeasurementLogger.safeAppId(source as String?), e, "Data loss. Failed to merge raw event. appId")
                            continue
                        }

                        // The row's name (empty when null) and its timestamp are written into the
                        // merged entry before it becomes a RawEvent.
                        entry.b()
                        (entry.q as a3_2).E(query.getString(1) ?: "")
                        entry.b()
                        (entry.q as a3_2).F(timestamp)
                        // Only a realtime value of exactly 1 counts as true.
                        events.add(RawEvent(id, query.getLong(3), realtime == 1L, entry.d() as a3_2))
                    } while (query.moveToNext())
                    events
                } else {
                    emptyList<RawEvent>()
                }
            }
        } catch (e: SQLiteException) {
            val logger = (store.host as MeasurementService).logger
            MeasurementService.checkInitialized(logger)
            logger.error.log(MeasurementLogger.safeAppId(source as String?), e, "Data loss. Error querying raw events batch. appId")
            events
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // compareAndSet lets only the first call close the descriptor, so later calls do nothing.
        if ((closed as AtomicBoolean).compareAndSet(false, true)) {
            (source as AssetFileDescriptor).close()
        }
    }

    /**
     * -1 means the length is unknown.
     */
    override fun getSize(): Long = size

    @Throws(InterruptedIOException::class)
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        val descriptor = source as AssetFileDescriptor
        if ((closed as AtomicBoolean).get()) {
            throw IOException("Audio descriptor closed")
        }
        if (position < 0L) {
            throw IOException("Negative audio offset")
        }
        if (length == 0) return 0
        val totalLength = size
        if (totalLength >= 0L && position >= totalLength) {
            return -1
        }
        // For example, a size of 4000, position 3900 and length 512 clamp the read to 100. When
        // the size is unknown, the full length is requested.
        val remaining = totalLength.takeIf { it >= 0L }?.let { minOf(length.toLong(), it - position).toInt() } ?: length
        // pread reads at the absolute offset inside the asset and does not move the descriptor's
        // file position.
        val read = Os.pread(descriptor.fileDescriptor, buffer, offset, remaining, descriptor.startOffset + position)
        // A read of 0 bytes is reported as -1, end of data.
        return if (read > 0) read else -1
    }
}
