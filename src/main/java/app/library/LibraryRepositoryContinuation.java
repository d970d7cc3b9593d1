package app.library;

import app.db.model.ArtistEntity;

public final class LibraryRepositoryContinuation extends hb.c_2 {
   public ArtistRepository savedRepository;
   public ArtistEntity savedArtist;
   public Object result;
   public int state;
   public final ArtistRepository owner;

   public LibraryRepositoryContinuation(ArtistRepository owner, hb.c_2 $completion) {
      super($completion);
      this.owner = owner;
   }

   /**
    * Stores the resumed value and sets the sign bit of state, then re-enters insertArtist with
    * this object and a null artist.
    */
   @Override
   public final Object s(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return ArtistRepository.insertArtist(this.owner, (ArtistEntity)null, this);
   }
}
