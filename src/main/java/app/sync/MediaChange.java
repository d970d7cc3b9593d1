package app.sync;

/**
 * A change MusicMediaObserver saw in MediaStore's audio rows: Insert, MediaUpdateEvent, Deletion, or
 * UnknownMediaEvent when its kind could not be told.
 */
public abstract class MediaChange {
}
