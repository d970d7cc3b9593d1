package com.pelnotra.arcmusic.queue;

/**
 * An event of the now-playing queue, as the player screen collects it: every event refreshes the
 * queue controls; a {@link QueueItemUpdated} also refreshes the current item's metadata.
 */
public interface QueueEvent {
}
