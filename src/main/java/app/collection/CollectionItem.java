package app.collection;

import app.sync.MusicMediaObserver;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Small holders R8 merged under one name; {@link #kind} tells them apart. The MediaStore observer
 * holder ({@code MusicRepository2.coverUpdater}, see {@code MediaObserverHolder}) keeps its running
 * observer and the stop flag here; the detail header's artist entry carries {@link #artistId};
 * kind 19 is the song actions' and selection actions' holder.
 */
public class CollectionItem {
    public final int kind;

    /** The artist entity id of a header entry (a Long), or null when it has none. */
    public Object artistId;

    /** Set once the observer is stopped for good (an AtomicBoolean). */
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    /** The running MediaStore observer, or null (an AtomicReference). */
    public final AtomicReference<MusicMediaObserver> observer = new AtomicReference<>(null);

    public CollectionItem(int kind) {
        this.kind = kind;
    }
}
