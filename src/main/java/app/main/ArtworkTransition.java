/*
 * The six ordered moves among the collapsed, artwork and lyrics views.
 */
package app.main;

public enum ArtworkTransition {
    COLLAPSED_TO_ARTWORK,
    ARTWORK_TO_COLLAPSED,
    ARTWORK_TO_LYRICS,
    LYRICS_TO_ARTWORK,
    LYRICS_TO_COLLAPSED,
    COLLAPSED_TO_LYRICS,
}
