package app.sync

import app.menu.MultiActionHandler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The one MediaStore audio observer of the process: made on first use, dropped for good once
 * stopped. Its changes go to MusicRepository2.onMediaChange (MultiActionHandler 12).
 */
class MediaObserverHolder {
    @JvmField
    val stopped = AtomicBoolean(false)

    @JvmField
    val observer = AtomicReference<MusicMediaObserver?>(null)

    /** The running observer, started now if there is none; null once stopped. */
    fun create(): MusicMediaObserver? {
        if (stopped.get()) return null
        observer.get()?.let { return it }
        val created = MusicMediaObserver(MultiActionHandler(12))
        if (!observer.compareAndSet(null, created) || stopped.get()) {
            // Another caller won the race, or a stop came in meanwhile: this one is not kept.
            created.unregister()
            return if (stopped.get()) null else observer.get()
        }
        return created
    }
}
