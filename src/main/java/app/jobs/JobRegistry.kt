package app.jobs

import android.os.SystemClock
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import java.util.WeakHashMap

/**
 * Guards against repeated taps: the live job per screen and key, and when each operation was
 * last let through, per owner (a screen, or a navigation controller).
 */
object JobRegistry {
    /** A repeat of the same operation within this many milliseconds is refused. */
    const val REPEAT_WINDOW_MS = 500L

    @JvmField
    val jobs: MutableMap<Fragment, MutableMap<String, Job>> = WeakHashMap()

    @JvmField
    val jobTimes: MutableMap<Any, MutableMap<String, Long>> = WeakHashMap()

    @JvmField
    val navigationTimes: MutableMap<Any, MutableMap<String, Long>> = WeakHashMap()

    /**
     * True, and the time noted, when owner has not run key within the repeat window; false
     * otherwise.
     */
    @JvmStatic
    fun tryAcquire(times: MutableMap<Any, MutableMap<String, Long>>, owner: Any, key: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val ownerTimes = times.getOrPut(owner) { HashMap() }
        val last = ownerTimes[key]
        if (last != null && now - last < REPEAT_WINDOW_MS) {
            return false
        }
        ownerTimes[key] = now
        return true
    }
}
