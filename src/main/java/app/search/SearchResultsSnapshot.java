/*
 * An immutable holder for one round of search matches, split into songs, albums, artists and
 * playlists. The view model starts its results state from one with four empty lists. equals
 * compares the lists in field order with a null-safe check and stops at the first one that
 * differs.
 */
package app.search;

import androidx.annotation.NonNull;

import java.util.List;

import app.equality.NullSafeEquals;

public final class SearchResultsSnapshot {
  public final List songs;

  public final List albums;

  public final List artists;

  public final List playlists;

  public SearchResultsSnapshot(@NonNull List songs, @NonNull List albums, @NonNull List artists, @NonNull List playlists) {
    super();
    this.songs = songs;
    this.albums = albums;
    this.artists = artists;
    this.playlists = playlists;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SearchResultsSnapshot)) {
      return false;
    } else {
      SearchResultsSnapshot snapshot = (SearchResultsSnapshot)other;
      if (!NullSafeEquals.areEqual(this.songs, snapshot.songs)) {
        return false;
      } else if (!NullSafeEquals.areEqual(this.albums, snapshot.albums)) {
        return false;
      } else if (!NullSafeEquals.areEqual(this.artists, snapshot.artists)) {
        return false;
      } else {
        return NullSafeEquals.areEqual(this.playlists, snapshot.playlists);
      }
    }
  }

  @Override
  public int hashCode() {
    List songList = this.songs;
    int songsHash = songList.hashCode();
    int albumsHash = this.albums.hashCode();
    int artistsHash = this.artists.hashCode();
    int playlistsHash = this.playlists.hashCode();
    // Folds the four hashes with multiplier 31 in field order: ((songs*31 + albums)*31 +
    // artists)*31 + playlists, wrapping on int overflow. With hashes 1, 2, 3 and 4 this gives
    // ((33*31 + 3)*31) + 4 = 31810.
    return (artistsHash + ((albumsHash + songsHash * 31) * 31)) * 31 + playlistsHash;
  }

  @NonNull
  @Override
  public String toString() {
    return "SearchResultsSnapshot(songs=" + this.songs + ", albums=" + this.albums + ", artists=" + this.artists
        + ", playlists=" + this.playlists + ")";
  }
}
