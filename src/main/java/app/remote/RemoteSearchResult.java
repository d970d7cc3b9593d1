/*
 * Immutable holder for one search result from a remote backend: identifier, display strings, the
 * Backend it came from, artwork and preview URLs, genre and track number.
 */
package app.remote;

import app.backend.Backend;

public final class RemoteSearchResult {
   public final String id;
   public final String title;
   public final String artist;
   public final String album;
   public final Backend source;
   public final String artworkUrl;
   public final String previewUrl;
   public final String genre;
   /**
    * A primitive int, so a missing track number must be stored as some chosen value; it cannot be
    * null.
    */
   public final int trackNumber;

   public RemoteSearchResult(String id, String title, String artist, String album, Backend source, String artworkUrl, String previewUrl, String genre, int trackNumber) {
      this.id = id;
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.source = source;
      this.artworkUrl = artworkUrl;
      this.previewUrl = previewUrl;
      this.genre = genre;
      this.trackNumber = trackNumber;
   }
}
