package app.artwork

import android.os.Build
import android.widget.EdgeEffect
import androidx.lifecycle.t0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coroutines.AppGlobals
import app.db.model.PlaylistEntity
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.qualedor.LyricsErrorReason
import app.playback3.TaskContinuation
import cc.z_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.w_2
import com.pelnotra.arcmusic.R
import i3.d0_2
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.coroutines.currentCoroutineContext

object CoreUtils {

    fun incrementInstructionCounter(scope: ca.b_2) {
        val current = scope.I("runtime.counter").b()
        storeInstructionCount(current + 1.0, scope)
    }

    private fun storeInstructionCount(nextValue: Double, scope: ca.b_2) {
        val count = toInt32(nextValue)
        // The limit is checked on the wrapped value. Past 1,000,000 nothing is stored, so the
        // counter stays at its last value and every later increment reports again.
        if (count > 1000000) {
            q0.g_2.q("Instructions allowed exceeded")
            return
        }
        val counter = g_2(count.toDouble())
        scope.G("runtime.counter", counter)
    }

    fun launchRefreshCollector(
        swipeRefresh: SwipeRefreshLayout,
        lifecycleOwner: k1.u0_2,
        handler: fc.h_2
    ) {
        val scope = t0_2.e(lifecycleOwner)
        z_2.s(scope, null, null, app.player.SuspendTask(lifecycleOwner, handler, swipeRefresh, null, 20), 3)
    }

    fun setupRefreshListener(
        layout: SwipeRefreshLayout,
        lifecycleOwner: k1.u0_2,
        onRefresh: pb.l_2
    ) {
        val itemElement = b1.a_2(lifecycleOwner, onRefresh)
        // The element is kept in the view tag, replacing any earlier tag on this layout.
        layout.setTag(itemElement)
        layout.setOnRefreshListener(t0.b_2(4, itemElement))
    }

    // Returns null as soon as any key type is found either directly or in the nested lookup.
    fun checkAllowedTypes(requestManager: zc.b_2): ud.b_2? {
        val result = ud.b_2()
        for (keyType in zc.e_2.values()) {
            if (requestManager.b(keyType.p, zc.i_2::class.java) != null) {
                i2.d_2.p()
                return null
            }
            // The non-null cast throws if the nested lookup returns null, and the lookup is
            // repeated for every key type.
            val nested = requestManager.b(zc.g_2.i, zc.a_2::class.java) as zc.a_2
            if (nested.b(keyType.p, zc.i_2::class.java) != null) {
                i2.d_2.p()
                return null
            }
        }
        return result
    }

    fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
        var message: String?
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            // The start index is reported first. The third message only applies when both indices
            // are in range but end < start, e.g. (5, 3, 10) gives "end index (3) must not be less
            // than start index (5)".
            message = if (fromIndex < 0 || fromIndex > size) {
                formatPositionIndexError(fromIndex, size, "start index")
            } else if (toIndex < 0 || toIndex > size) {
                formatPositionIndexError(toIndex, size, "end index")
            } else {
                d0_2.r("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    fun isNonNegativeInteger(number: n_2?): Boolean {
        return if (number == null) {
            false
        } else {
            val value = number.b()
            // Fractions and NaN are rejected. -0.0 is accepted because it compares >= 0.0, and
            // +Infinity passes because floor leaves it unchanged.
            !value.isNaN() && value >= 0.0 && value == kotlin.math.floor(value)
        }
    }

    fun getCommandForId(commandId: String?): w_2? {
        var command: w_2? = null
        if (commandId != null && !commandId.isEmpty()) {
            // Non-numeric text throws NumberFormatException here. Null and empty ids skip the
            // lookup and reach the unsupported path.
            val value = Integer.parseInt(commandId)
            command = w_2.A0.get(value) as w_2?
        }
        if (command != null) {
            return command
        }
        q0.g_2.g(d2.a_2.q("Unsupported commandId ", commandId))
        return null
    }

    fun appendNumber(value: Int, prefix: String): String {
        return prefix + value
    }

    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indices are 0 until size, so index == size is rejected.
        if (index < 0 || index >= size) {
            val message = if (index >= 0) {
                if (size >= 0) {
                    d0_2.r("%s (%s) must be less than size (%s)", "index", index, size)
                } else {
                    i2.d_2.c(15 + size.toString().length, size, "negative size: ")
                    return
                }
            } else {
                d0_2.r("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    fun formatPositionIndexError(index: Int, size: Int, description: String): String? {
        if (index < 0) {
            return d0_2.r("%s (%s) must not be negative", description, index)
        }
        // This is a position, so index == size is allowed. Only index > size reaches this message.
        if (size >= 0) {
            return d0_2.r("%s (%s) must not be greater than size (%s)", description, index, size)
        }
        i2.d_2.c(size.toString().length + 15, size, "negative size: ")
        return null
    }

    fun checkSizeEquals(expectedSize: Int, operationName: String, list: List<*>) {
        if (list.size != expectedSize) {
            a8.c_2.d(expectedSize, list.size, operationName, " operation requires ")
        }
    }

    fun checkSizeAtLeast(minSize: Int, operationName: String, list: List<*>) {
        if (list.size < minSize) {
            a8.c_2.d(minSize, list.size, operationName, " operation requires at least ")
        }
    }

    fun checkSizeAtMost(operationName: String, maxParams: Int, list: ArrayList<*>) {
        if (list.size > maxParams) {
            a8.c_2.d(maxParams, list.size, operationName, " operation requires at most ")
        }
    }

    fun getOrDefault(settings: d1.a_2, key: d1.d_2, defaultValue: Serializable?): Any? {
        val value: Any? = settings.c(key)
        return value ?: defaultValue
    }

    fun valuesEqual(object1: n_2, object2: n_2): Boolean {
        if (object1.javaClass == object2.javaClass) {
            // Two r_2 values, or two l_2 values, are always equal whatever they hold. Values of
            // different classes are never equal.
            if (object1 !is r_2 && object1 !is l_2) {
                if (object1 is g_2) {
                    val value1 = object1.b()
                    val value2 = object2.b()
                    // NaN is unequal to everything, itself included.
                    if (value1.isNaN() || value2.isNaN()) {
                        return false
                    }
                    return java.lang.Double.valueOf(value1) == java.lang.Double.valueOf(value2)
                }
                if (object1 is q_2) {
                    return object1.j() == object2.j()
                }
                if (object1 is e_2) {
                    return object1.a() == object2.a()
                }
                // Any other n_2 type is equal only to the same instance.
                return object1 === object2
            }
            return true
        }
        return false
    }

    suspend fun runWithContextResume(databaseManager: j2.v_2, task: pb.l_2): Any? {
        return if (databaseManager.i()) {
            val block = app.library.SuspendTask(databaseManager, task, null, 6)
            cb.l_2.y(databaseManager, block)
        } else {
            if (databaseManager.i() && databaseManager.k() && databaseManager.j()) {
                val block = n2.b_2(databaseManager, null, task, 1)
                return databaseManager.l(false, block)
            } else {
                val context = getDispatcherContext(databaseManager, true)
                val continuation = TaskContinuation(null, databaseManager, task)
                z_2.C(context, continuation)
            }
        }
    }

    suspend fun getDispatcherContext(databaseManager: j2.v_2, waitForDrain: Boolean): fb.g_2 {
        val transaction = currentCoroutineContext()[j2.a0_2.q] as j2.a0_2?
        val dispatcher = transaction?.p
        return if (databaseManager.i()) {
            if (dispatcher != null) {
                databaseManager.a.p.g(dispatcher)
            } else if (waitForDrain) {
                databaseManager.b
            } else {
                databaseManager.a.p
            }
        } else {
            databaseManager.a.p.g(dispatcher ?: fb.h_2.p)
        }
    }

    fun getImportErrorResId(error: LyricsErrorReason): Int {
        // Messages are picked by enum position, so reordering LyricsErrorReason constants silently
        // changes which text is shown.
        return when (error.ordinal) {
            1 -> R.string.choose_lrc_or_txt_file
            2 -> R.string.lyrics_file_is_too_large
            3 -> R.string.lyrics_cannot_be_saved_for_this_song
            0, 4, 5 -> R.string.could_not_import_lyrics
            else -> {
                a8.c_2.b()
                0
            }
        }
    }

    fun resolveSectionTitle(dataContent: PlaylistEntity): String {
        val type = dataContent.type
        var title = dataContent.title
        val context = AppGlobals.getAppContext()
        // The favorites playlist shows the localized name instead of its stored title.
        if (type == PlaylistType.FAVORITES) {
            title = context.getString(R.string.favorites)
        }
        return title
    }

    fun resolveTitle(dataContent: PlaylistSummary): String {
        val type = dataContent.type
        var title = dataContent.title
        val context = AppGlobals.getAppContext()
        if (type == PlaylistType.FAVORITES) {
            title = context.getString(R.string.favorites)
        }
        return title
    }

    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        // EdgeEffect.getDistance exists only from API 31, so older devices always report 0.
        return if (Build.VERSION.SDK_INT >= 31) {
            u0.c_2.b(edgeEffect)
        } else {
            0f
        }
    }

    fun pullEdge(edgeEffect: EdgeEffect, delta: Float, position: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            u0.c_2.c(edgeEffect, delta, position)
        } else {
            // Before API 31 the pull cannot report what it consumed, so the whole delta is
            // returned.
            u0.b_2.a(edgeEffect, delta, position)
            delta
        }
    }

    suspend fun runWithFlagsResume(databaseManager: j2.v_2, task: pb.l_2, flag1: Boolean, flag2: Boolean): Any? {
        if (databaseManager.i() && databaseManager.k() && databaseManager.j()) {
            val block = n2.f_2(null, databaseManager, task, flag2, flag1)
            return databaseManager.l(flag1, block)
        } else {
            val context = getDispatcherContext(databaseManager, flag2)
            val continuation = n2.c_2(null, databaseManager, task, flag1, flag2)
            return z_2.C(context, continuation)
        }
    }

    fun toRawValue(value: n_2): Any? {
        return when {
            // Entries that convert to null are dropped by objectToMap and jsonArrayToList.
            n_2.b == value -> null
            n_2.a == value -> ""
            value is k_2 -> objectToMap(value)
            value is d_2 -> jsonArrayToList(value)
            // Values whose b() is a number come out as Double. Those whose b() is NaN fall through
            // to their j() text.
            !value.b().isNaN() -> value.b()
            else -> value.j()
        }
    }

    fun objectToMap(source: k_2): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        // The loop walks a copy of the key set rather than the live one.
        for (key in ArrayList(source.p.keys)) {
            val name = key as String
            val value = toRawValue(source.d(name))
            if (value != null) {
                hashMap[name] = value
            }
        }
        return hashMap
    }

    private fun jsonArrayToList(array: d_2): ArrayList<Any> {
        val list = ArrayList<Any>()
        var index = 0
        while (index < array.o()) {
            if (index >= array.o()) {
                throw NoSuchElementException("Out of bounds index: $index")
            }
            val item = toRawValue(array.p(index))
            index++
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }

    // Truncates toward zero and wraps the result into the 32-bit integer range.
    fun toInt32(value: Double): Int {
        // NaN, both infinities and +0.0 map to 0. -0.0 passes this test but still ends as 0 below.
        if (value.isNaN() || value.isInfinite() || value.compareTo(0.0) == 0) {
            return 0
        }
        val sign = if (value > 0.0) 1 else -1
        val floor = kotlin.math.floor(abs(value))
        // 4.294967296E9 is 2^32. Kotlin's % keeps the dividend's sign, so v stays strictly between
        // -2^32 and 2^32. For example, 4294967297.9 floors to 4294967297 and wraps to 1.
        var v = (floor * sign) % 4.294967296E9
        // The conversion through Long keeps the low 32 bits, so 3000000000.0 becomes -1294967296.
        return v.toLong().toInt()
    }

    fun toInteger(number: Double): Double {
        return when {
            number.isNaN() -> 0.0
            // Infinities and +0.0 are returned unchanged. Other values truncate toward zero, e.g.
            // -2.7 gives -2.0.
            number.isInfinite() || number.compareTo(0.0) == 0 -> number
            else -> {
                val sign = if (number > 0.0) 1.0 else -1.0
                sign * floor(abs(number))
            }
        }
    }
}
