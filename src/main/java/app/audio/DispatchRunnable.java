package app.audio;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.coroutines.ResultDispatcher;

import java.lang.ref.Reference;

/**
 * One Runnable for three targets chosen by classId: 0 for ResultDispatcher, 1 for h0.b_2, and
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
            ((h0.b_2) this.target).g(this.value);
            return;
         default: {
            SideSheetBehavior behavior = (SideSheetBehavior) this.target;
            Reference viewRef = behavior.p;
            // If the view reference is absent or cleared, the call is dropped.
            View view;
            if (viewRef != null) {
               view = (View) viewRef.get();
            } else {
               view = null;
            }

            if (view != null) {
               behavior.z(view, this.value, false);
            }
            return;
         }
      }
   }
}
