/*
 * Wraps one ArtistSummary as a collection list entry whose equality, hash and text form all derive
 * from that artist.
 */
package app.collection;

import app.db.model.ArtistSummary;
import app.lang.NullSafeEquals;

public final class ArtistListItem implements CollectionState {
  public final ArtistSummary artist;

  public ArtistListItem(ArtistSummary artist) {
    // Throws a NullPointerException on a null artist, so hashCode can dereference the field safely
    // afterwards.
    artist.getClass();
    this.artist = artist;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof ArtistListItem)) {
      return false;
    } else {
      ArtistListItem that = (ArtistListItem)other;
      return NullSafeEquals.areEqual(this.artist, that.artist);
    }
  }

  @Override
  public final int hashCode() {
    return this.artist.hashCode();
  }

  @Override
  public final String toString() {
    return "Artist(artist=" + this.artist + ")";
  }
}
