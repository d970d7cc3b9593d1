/*
 * Marker interface with no members; Ready implements it to carry the kind of backend.
 */
package app.playback3;

public interface BackendState {}
