package app.audio;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.coroutines.ResultDispatcher;


/**
 * One Runnable for three targets chosen by classId: 0 for ResultDispatcher, 1 for a font callback, and
 * anything else for SideSheetBehavior. The target must match classId, or the cast fails.
 */
public final class DispatchRunnable implements Runnable {
   public final int classId;
   public final Object target;
   public final int value;

   public DispatchRunnable(int value, int classId, Object target) {
      this.classId = classId;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      switch (this.classId) {
         case 0:
            ((ResultDispatcher) this.target).invoke(this.value);
            return;
         case 1:
            ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
            return;
         default: {
            SideSheetBehavior behavior = (SideSheetBehavior) this.target;
            // Settles the sheet in the given state.
            behavior.setState(this.value);
            return;
         }
      }
   }
}
