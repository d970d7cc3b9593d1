/*
 * Carries the suspended state of PlaylistManualSortFragment.saveManualOrder between resumptions.
 */
package app.library2;

import com.pelnotra.arcmusic.ui.library.PlaylistManualSortFragment;

public final class PlaylistManualSortContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final PlaylistManualSortFragment this$0;

   public PlaylistManualSortContinuation(PlaylistManualSortFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   /**
    * Saves the resumed result and sets the sign bit of label, marking this object as a resumption.
    * It then calls saveManualOrder again with the same fragment and this continuation.
    */
   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PlaylistManualSortFragment.saveManualOrder(this.this$0, this);
   }
}
