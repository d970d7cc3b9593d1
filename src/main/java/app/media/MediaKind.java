package app.media;

/** Where a playback item comes from; stored by name in playback_items.sourceType. */
public enum MediaKind {
    LIBRARY
}
