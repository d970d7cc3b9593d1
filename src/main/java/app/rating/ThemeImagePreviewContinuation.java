/*
 * Holds the suspended state of MusicThemeImagePreviewFragment.applyBlur between resumptions: a
 * saved image view, the latest result and the step label. On resume it stores the result, sets the
 * label's sign bit and calls applyBlur again with the fragment, 0 and itself, so the blur work can
 * continue from the saved step.
 */
package app.rating;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;

import app.coroutine.ContextualContinuation;

public final class ThemeImagePreviewContinuation extends ContextualContinuation {
   public AppCompatImageView imageView;
   public Object result;
   public int label;
   public final MusicThemeImagePreviewFragment fragment;

   public ThemeImagePreviewContinuation(MusicThemeImagePreviewFragment fragment, ContextualContinuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MusicThemeImagePreviewFragment.applyBlur(this.fragment, 0, this);
   }
}
