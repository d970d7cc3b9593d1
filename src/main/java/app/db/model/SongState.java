/*
 * Lists the four states a song can be in; SongStatePatch carries one of them.
 */
package app.db.model;

public enum SongState {
    NORMAL, MISSING, IGNORED, FILTERED
}
