/*
 * A Glide ModelLoader on which both buildLoadData and handles throw the exception that
 * ColorHelper.newException builds from the model, so no load can ever start through it.
 */
package app.artwork;

import app.songdelete.ColorHelper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

// Loader that fails for every model it is given.
public final class FailingDecoder implements ModelLoader {
   /**
    * kind only picks a switch branch, and in both methods every branch throws in the same way.
    */
   public final int kind;

   public FailingDecoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
      switch(this.kind) {
      case 0:
         throw ColorHelper.newException(model);
      default:
         throw ColorHelper.newException(model);
      }
   }

   @Override
   public final boolean handles(Object model) {
      switch(this.kind) {
      case 0:
         throw ColorHelper.newException(model);
      default:
         throw ColorHelper.newException(model);
      }
   }
}
