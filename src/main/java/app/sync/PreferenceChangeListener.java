/*
 * Forwards each non-null changed preference key to MusicRepository2's media event flow through
 * tryEmit, which does not suspend; null keys are dropped and the tryEmit result is ignored.
 */
package app.sync;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      if (key != null) {
         MusicRepository2.INSTANCE.getMediaEvents().tryEmit(key);
      }

   }
}
