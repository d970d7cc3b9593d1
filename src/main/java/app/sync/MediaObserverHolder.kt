package app.sync

import app.collection.CollectionItem
import app.menu.MultiActionHandler

/**
 * The one MediaStore audio observer of the process: made on first use, dropped for good once
 * stopped. Its changes go to MusicRepository2.onMediaChange (MultiActionHandler 12).
 */
class MediaObserverHolder : CollectionItem(0) {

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
