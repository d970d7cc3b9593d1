/*
 * Choice of track ordering, either DEFAULT or ALBUM_TRACK.
 */
package app.library2;

public enum TrackOrder {
   DEFAULT, ALBUM_TRACK;

}
