package app.compat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Audio focus requests (API 26 and later): a request for lasting focus, and giving it back. */
public final class AudioFocusCompat {
    private AudioFocusCompat() {
    }

    /** A builder of a request for lasting focus (AUDIOFOCUS_GAIN). */
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /** The builder, ready for its listener; the request needs no further options. */
    public static AudioFocusRequest.Builder prepareBuilder(AudioFocusRequest.Builder builder) {
        return builder;
    }

    public static int abandonFocusRequest(AudioManager manager, AudioFocusRequest request) {
        return manager.abandonAudioFocusRequest(request);
    }
}
