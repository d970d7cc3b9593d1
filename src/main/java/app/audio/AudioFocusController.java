package app.audio;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.coroutines.ResultDispatcher;

/**
 * Builds the focus request once. focusRequest is null below API 26, so callers must check it.
 */
public final class AudioFocusController {
   public final AudioManager audioManager;
   public final Handler handler;
   public final AudioFocusListener focusListener;
   public final AudioFocusRequest focusRequest;

   public AudioFocusController(Application application, ResultDispatcher dispatch) {
      Object service = application.getSystemService("audio");
      this.audioManager = (AudioManager) service;
      // Focus callbacks arrive through this main-looper handler.
      this.handler = new Handler(Looper.getMainLooper());
      this.focusListener = new AudioFocusListener(this, dispatch);
      AudioFocusRequest request;
      // Focus requests exist only from API 26 on.
      if (Build.VERSION.SDK_INT >= 26) {
         // Usage 1 and content type 2 are AudioAttributes USAGE_MEDIA and CONTENT_TYPE_MUSIC.
         request = c5.c_2.d(i.u_2.e()
               .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build())
               .setOnAudioFocusChangeListener(this.focusListener, this.handler)).build();
      } else {
         request = null;
      }

      this.focusRequest = request;
   }
}
