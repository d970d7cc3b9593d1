/*
 * Holds the state of a suspended ArtistRepository.insertArtist call, namely the resumed result, a
 * state word and two saved values. On resume it sets the sign bit of state and calls insertArtist
 * again with a null artist and itself.
 */
package app.library;

import app.db.model.ArtistEntity;

public final class LibraryRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ArtistRepository savedRepository;
   public ArtistEntity savedArtist;
   public Object result;
   public int state;
   public final ArtistRepository owner;

   public LibraryRepositoryContinuation(ArtistRepository owner, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.insertArtist((ArtistEntity)null, this);
   }
}
