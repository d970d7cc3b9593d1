package audio;

/**
 * Static slots for one shared AudioEffects, its reference count and a lock object.
 */
public final class AudioEffectsHolder
{
  public static final AudioEffectsHolder INSTANCE = new AudioEffectsHolder();
  public static final Object lock = new Object();
  public static int refCount;
  public static AudioEffects instance;

  /** The effects of the session now playing, or null when nothing plays. */
  public static AudioEffects current() {
    synchronized (lock) {
      return instance;
    }
  }

  /**
   * Moves the effects to a new audio session: the old ones are released, and for a session the
   * saved settings are applied when the equalizer is enabled ("enable" is 1).
   */
  public final void onAudioSessionChanged(Integer audioSessionId) {
    synchronized (lock) {
      if (instance != null) {
        instance.release();
        instance = null;
      }
      if (audioSessionId == null) {
        return;
      }
      AudioEffects effects = new AudioEffects(audioSessionId.intValue());
      instance = effects;
      if (app.coroutines.AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("enable", 0) == 1) {
        effects.applyEqualizer();
        effects.applyPresetReverb();
        effects.applyBassBoost();
        effects.applyVirtualizer();
      } else {
        effects.disable();
      }
    }
  }

  /** Releases the effects once no session plays any more. */
  public final void clear() {
    synchronized (lock) {
      if (instance != null) {
        instance.release();
        instance = null;
      }
    }
  }
}
