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
}
