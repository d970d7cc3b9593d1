/*
 * Groups unrelated helpers in one stateless singleton: wiring a SwipeRefreshLayout to coroutines
 * in a lifecycle owner's scope, index and parameter-count checks that throw with formatted
 * messages, a preference lookup with a fallback, and thin suspending wrappers over Room. It also
 * maps lyrics import failures to string resources, shows the favorites playlist under a localized
 * title, and bridges EdgeEffect differences around API 31. Two functions convert doubles by
 * truncating toward zero, one of them also wrapping into 32 bits.
 */
package app.artwork

import android.os.Build
import android.widget.EdgeEffect
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coroutines.AppGlobals
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.qualedor.LyricsErrorReason
import com.pelnotra.arcmusic.R
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object CoreUtils {

    @JvmStatic
    fun launchRefreshCollector(
        swipeRefresh: SwipeRefreshLayout,
        lifecycleOwner: LifecycleOwner,
        handler: Flow<*>
    ) {
        val scope = lifecycleOwner.lifecycleScope
        // The launched block is built from the owner, the flow and the layout, and it is cancelled
        // with the owner's lifecycle scope.
        scope.launch(block = app.player.SuspendTask(lifecycleOwner, handler, swipeRefresh, null, 20) as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun setupRefreshListener(
        layout: SwipeRefreshLayout,
        lifecycleOwner: LifecycleOwner,
        onRefresh: Function1<*, *>
    ) {
        // A pull runs onRefresh in the owner's lifecycle scope.
        val itemElement = SwipeRefreshLayout.OnRefreshListener {
            lifecycleOwner.lifecycleScope.launch { (onRefresh as suspend () -> Any?).invoke() }
        }
        // Also stores the listener as the layout's tag, so code holding the layout can fetch it
        // with getTag.
        layout.setTag(itemElement)
        layout.setOnRefreshListener(itemElement)
    }

    /**
     * Validates a half-open range against a size. For example, from=2, to=1, size=5 fails on the
     * third message, and from=-1 fails on the start-index message.
     */
    fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
        var message: String?
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            message = if (fromIndex < 0 || fromIndex > size) {
                formatPositionIndexError(fromIndex, size, "start index")
            } else if (toIndex < 0 || toIndex > size) {
                formatPositionIndexError(toIndex, size, "end index")
            } else {
                String.format("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    fun appendNumber(value: Int, prefix: String): String {
        return prefix + value
    }

    /**
     * Rejects indexes outside 0 until size, so index 5 with size 5 gives "index (5) must be less
     * than size (5)". A negative size with a non-negative index throws IllegalArgumentException
     * instead of IndexOutOfBoundsException.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            val message = if (index >= 0) {
                if (size >= 0) {
                    String.format("%s (%s) must be less than size (%s)", "index", index, size)
                } else {
                    throw IllegalArgumentException("negative size: $size")
                }
            } else {
                String.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    /**
     * Assumes the caller already knows the index is out of range. Any non-negative index is
     * reported as too large, for example "start index (7) must not be greater than size (5)".
     */
    fun formatPositionIndexError(index: Int, size: Int, description: String): String? {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", description, index)
        }
        if (size >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }
        throw IllegalArgumentException("negative size: $size")
    }

    fun checkSizeEquals(expectedSize: Int, operationName: String, list: List<*>) {
        if (list.size != expectedSize) {
            throw IllegalArgumentException(operationName + " operation requires " + expectedSize + " parameters found " + list.size)
        }
    }

    fun checkSizeAtLeast(minSize: Int, operationName: String, list: List<*>) {
        if (list.size < minSize) {
            throw IllegalArgumentException(operationName + " operation requires at least " + minSize + " parameters found " + list.size)
        }
    }

    /**
     * The parameter order differs from the two checks above, and this one requires an ArrayList.
     */
    fun checkSizeAtMost(operationName: String, maxParams: Int, list: ArrayList<*>) {
        if (list.size > maxParams) {
            throw IllegalArgumentException(operationName + " operation requires at most " + maxParams + " parameters found " + list.size)
        }
    }

    /**
     * A stored value always wins. The default is returned only when the key is absent.
     */
    fun getOrDefault(settings: Preferences, key: Preferences.Key<*>, defaultValue: Serializable?): Any? {
        val value: Any? = settings[key]
        return value ?: defaultValue
    }

    suspend fun runWithContextResume(databaseManager: RoomDatabase, task: suspend () -> Any?): Any? {
        // Hands the task to Room's performInTransactionSuspending and returns whatever that call
        // returns.
        return performInTransactionSuspending(databaseManager, task)
    }

    fun getImportErrorResId(error: LyricsErrorReason): Int {
        // Matches on ordinal, not on constant names, so reordering LyricsErrorReason silently
        // changes the messages. Ordinals above 5 throw.
        return when (error.ordinal) {
            1 -> R.string.choose_lrc_or_txt_file
            2 -> R.string.lyrics_file_is_too_large
            3 -> R.string.lyrics_cannot_be_saved_for_this_song
            0, 4, 5 -> R.string.could_not_import_lyrics
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * A favorites playlist always shows the localized string, whatever its stored name.
     * resolveTitle repeats this logic for PlaylistSummary, so changes must be made in both.
     */
    fun resolveSectionTitle(dataContent: PlaylistEntity): String {
        val type = dataContent.type
        var title = dataContent.name
        val context = AppGlobals.getAppContext()
        if (type == PlaylistType.FAVORITES) {
            title = context.getString(R.string.favorites)
        }
        return title
    }

    @JvmStatic
    fun resolveTitle(dataContent: PlaylistSummary): String {
        val type = dataContent.type
        var title = dataContent.name
        val context = AppGlobals.getAppContext()
        if (type == PlaylistType.FAVORITES) {
            title = context.getString(R.string.favorites)
        }
        return title
    }

    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        // EdgeEffect.getDistance exists only from API 31, so older devices report no stretch.
        return if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.distance
        } else {
            0f
        }
    }

    fun pullEdge(edgeEffect: EdgeEffect, delta: Float, position: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the return value is the distance the effect actually consumed. On older
            // versions the whole delta is reported as consumed.
            edgeEffect.onPullDistance(delta, position)
        } else {
            edgeEffect.onPull(delta, position)
            delta
        }
    }

    // flag1 opens the connection read-only, flag2 runs the block in a transaction.
    suspend fun runWithFlagsResume(databaseManager: RoomDatabase, task: (SQLiteConnection) -> Any?, flag1: Boolean, flag2: Boolean): Any? {
        return performSuspending(databaseManager, flag1, flag2, task)
    }

    // Truncates toward zero and wraps the result into the 32-bit integer range.
    fun toInt32(value: Double): Int {
        if (value.isNaN() || value.isInfinite() || value.compareTo(0.0) == 0) {
            return 0
        }
        val sign = if (value > 0.0) 1 else -1
        val floor = kotlin.math.floor(abs(value))
        // Kotlin's % keeps the dividend's sign, so v stays strictly inside ±2^32, and toInt keeps
        // the low 32 bits. For example, 3e9 becomes -1294967296, -5e9 becomes -705032704, and -2.7
        // becomes -2.
        var v = (floor * sign) % 4.294967296E9
        return v.toLong().toInt()
    }

    /**
     * Truncates toward zero, so -2.7 gives -2.0, not floor's -3.0. NaN becomes 0.0, and infinities
     * and 0.0 are returned unchanged.
     */
    fun toInteger(number: Double): Double {
        return when {
            number.isNaN() -> 0.0
            number.isInfinite() || number.compareTo(0.0) == 0 -> number
            else -> {
                val sign = if (number > 0.0) 1.0 else -1.0
                sign * floor(abs(number))
            }
        }
    }
}
