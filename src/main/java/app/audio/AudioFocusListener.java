/*
 * Receives audio focus changes and re-posts each one to the controller's main-looper handler,
 * where a DispatchRunnable of kind 0 hands the change code to the result dispatcher.
 */
package app.audio;

import android.media.AudioManager;

import app.coroutines.ResultDispatcher;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final AudioFocusController controller;
   public final ResultDispatcher dispatcher;

   public AudioFocusListener(AudioFocusController controller, ResultDispatcher dispatcher) {
      this.controller = controller;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      // Focus changes are handled on the main thread.
      this.controller.handler.post(new DispatchRunnable(focusChange, 0, this.dispatcher));
   }
}
