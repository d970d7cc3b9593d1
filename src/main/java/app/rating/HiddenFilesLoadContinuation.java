/*
 * Holds the suspended state of MusicThemeViewModel.refreshSelection between resumptions: a saved
 * HiddenFilesUiState, the latest result and the step label. On resume it stores the result, sets
 * the label's sign bit and calls refreshSelection again with itself, so the method can continue
 * from the saved step.
 */
package app.rating;

import app.coroutine.ContextualContinuation;

public final class HiddenFilesLoadContinuation extends ContextualContinuation {
   public HiddenFilesUiState state;
   public Object result;
   public int label;
   public final MusicThemeViewModel owner;

   public HiddenFilesLoadContinuation(MusicThemeViewModel owner, ContextualContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshSelection(this);
   }
}
