package com.pelnotra.arcmusic.queue;

/** The now-playing queue changed (its items, order, repeat mode or shuffle): the queue controls refresh. */
public final class QueueChanged implements QueueEvent {
    public static final QueueChanged INSTANCE = new QueueChanged();

    private QueueChanged() {
    }
}
