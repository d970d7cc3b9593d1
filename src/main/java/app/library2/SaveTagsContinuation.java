/*
 * Carries the suspended state of OnlineCoverSearchFragment.awaitPageInfo between resumptions.
 */
package app.library2;

public final class SaveTagsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final OnlineCoverSearchFragment this$0;

   public SaveTagsContinuation(OnlineCoverSearchFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.this$0 = fragment;
   }

   /**
    * Keeps the result and sets the sign bit of label, so awaitPageInfo continues from its saved
    * state when re-entered here.
    */
   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      PlaylistSheets companion = OnlineCoverSearchFragment.Companion;
      return this.this$0.awaitPageInfo(this);
   }
}
