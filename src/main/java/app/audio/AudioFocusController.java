/*
 * Takes and gives up permanent audio focus through the platform audio manager, using the
 * focus-request API on API 26 and later and the older listener-based calls below that. The
 * constructor builds one listener and, on newer systems, one prebuilt request. acquire and release
 * then reuse that same request or listener, so the object that asked for focus is the one that
 * abandons it. Focus changes reach the listener, which forwards them through the main-thread
 * handler.
 */
package app.audio;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.coroutines.ResultDispatcher;

public final class AudioFocusController {
   public final AudioManager audioManager;
   public final Handler handler;
   public final AudioFocusListener focusListener;
   public final AudioFocusRequest focusRequest;

   public AudioFocusController(Application application, ResultDispatcher dispatch) {
      Object service = application.getSystemService("audio");
      this.audioManager = (AudioManager) service;
      // The handler is assigned before the listener is created, so it is already set whenever the
      // listener posts a focus change through it.
      this.handler = new Handler(Looper.getMainLooper());
      this.focusListener = new AudioFocusListener(this, dispatch);
      AudioFocusRequest request;
      // Focus requests exist only from API 26 on.
      if (Build.VERSION.SDK_INT >= 26) {
         request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
               .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build())
               .setOnAudioFocusChangeListener(this.focusListener, this.handler).setWillPauseWhenDucked(true).build();
      } else {
         // Left null below API 26. acquire and release check the SDK level the same way, so this
         // null request is never passed on.
         request = null;
      }

      this.focusRequest = request;
   }

   /** Asks for audio focus; true when it is granted. */
   public final boolean acquire() {
      int result;
      if (Build.VERSION.SDK_INT >= 26) {
         result = this.audioManager.requestAudioFocus(this.focusRequest);
      } else {
         result = this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      }
      return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
   }

   /** Gives audio focus back. */
   public final void release() {
      if (Build.VERSION.SDK_INT >= 26) {
         this.audioManager.abandonAudioFocusRequest(this.focusRequest);
      } else {
         this.audioManager.abandonAudioFocus(this.focusListener);
      }
   }
}
