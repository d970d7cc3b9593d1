package app.artwork;

import app.songdelete.ColorHelper;

// Loader that fails for every model it is given.
public final class FailingDecoder implements s3.q_2 {
   public final int kind;

   public FailingDecoder(int kind) {
      this.kind = kind;
   }

   /**
    * Both kinds throw the same exception, so kind has no effect.
    */
   @Override
   public final s3.p_2 a(Object model, int width, int height, m3.h_2 options) {
      switch(this.kind) {
      case 0:
         throw ColorHelper.newException(model);
      default:
         throw ColorHelper.newException(model);
      }
   }

   /**
    * Throws as well, so this loader never reports that it handles a model.
    */
   @Override
   public final boolean b(Object model) {
      switch(this.kind) {
      case 0:
         throw ColorHelper.newException(model);
      default:
         throw ColorHelper.newException(model);
      }
   }
}
