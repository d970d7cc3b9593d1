/*
 * Resume object for SongTagRepository.downloadCover: it keeps the delivered value, flags
 * continuationState and calls downloadCover with two nulls and itself.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

import java.io.File;

public final class FileImportContinuation extends ContextualContinuation {
   /**
    * A public slot that this class never writes; downloadCover receives this object and can keep a
    * File in it.
    */
   public File file;
   public Object result;
   public int continuationState;
   public final SongTagRepository owner;

   public FileImportContinuation(SongTagRepository owner, ContextualContinuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.continuationState |= Integer.MIN_VALUE;
      return this.owner.downloadCover(null, null, this);
   }
}
