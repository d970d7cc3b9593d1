/*
 * Wraps the four platform audio effects attached to one audio session and drives them from
 * settings saved in the "music_equalizer" preferences. The constructor tries to create each effect
 * and keeps null for any the platform refuses, so every apply, disable and release step checks its
 * effect for null and catches RuntimeException separately per effect. The apply methods read
 * preferences at call time, set the effect and then enable it. disable switches all of them off,
 * and release frees them and drops the references, after which the apply methods return at once.
 */
package audio;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;

import androidx.lifecycle.TaskDispatcher;

import app.coroutines.AppGlobals;


import ranges.CollectionUtils;

public final class AudioEffects
{
  public boolean enabled;
  /**
   * Number of equalizer bands, computed on first use by the TaskDispatcher initializer built in
   * the constructor and then cached by the lazy wrapper; read it through getBandCount.
   */
  public final kotlin.Lazy bandCount;
  public Equalizer equalizer;
  public PresetReverb presetReverb;
  public Virtualizer virtualizer;
  public BassBoost bassBoost;
  
  public AudioEffects(int audioSessionId) {
    TaskDispatcher bandCountInitializer = new TaskDispatcher(25, this);
    this.bandCount = kotlin.LazyKt.lazy(bandCountInitializer);
    BassBoost boost = null;
    Equalizer createdEqualizer = null;
    try
    {
      // Priority 0 on the given session; a RuntimeException from the platform leaves this field
      // null instead of failing the whole object, and the same holds for the three effects below.
      createdEqualizer = new Equalizer(0, audioSessionId);
    } catch (RuntimeException e) {}
    this.equalizer = createdEqualizer;
    PresetReverb reverb = null;
    try
    {
      reverb = new PresetReverb(0, audioSessionId);
    } catch (RuntimeException e) {}
    this.presetReverb = reverb;
    Virtualizer createdVirtualizer = null;
    try
    {
      createdVirtualizer = new Virtualizer(0, audioSessionId);
    } catch (RuntimeException e) {}
    this.virtualizer = createdVirtualizer;
    try
    {
      boost = new BassBoost(0, audioSessionId);
    } catch (RuntimeException e) {}
    this.bassBoost = boost;
  }
  

  public final int getBandCount()
  {
    // The lazy value is unboxed as a Number, so the initializer's result must be numeric.
    return ((Number)this.bandCount.getValue()).intValue();
  }
  


  public final void applyEqualizer()
  {
    Equalizer equalizer = this.equalizer;
    if (equalizer == null) { return;
    }
    
    // -100 is the sentinel for no saved preset, which selects the custom band levels stored under
    // "cp0", "cp1" and so on; any other stored value is used as a preset index.
    int preset = AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("preset", -100);
    if (preset == -100) {
      try {
        Equalizer.Settings settings = new Equalizer.Settings();
        settings.curPreset = -1;
        // Example: with 5 bands, the levels come from keys cp0 to cp4, each defaulting to 0; every
        // stored int is cast to short, so values outside the short range wrap.
        settings.numBands = ((short)getBandCount());
        int bands = getBandCount();
        short[] levels = new short[bands];
        for (int band = 0; band < bands; band++) {
          levels[band] = ((short)AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("cp" + band, 0));
        }
        settings.bandLevels = levels;
        equalizer.setProperties(settings);
      }
      catch (RuntimeException e)
      {
        // Fall back to setting the band levels one by one
        try {
          // If applying the whole Settings object throws, each band is set on its own; a failure
          // partway leaves the bands already set in place.
          int bands = getBandCount();
          for (int band = 0; band < bands; band++) {
            equalizer.setBandLevel((short)band,
                (short)AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("cp" + band, 0));
          }
        }
        catch (RuntimeException e2)
        {
        }
      }
    } else {
      try {
        short currentPreset = equalizer.getCurrentPreset();
        short target = (short)preset;
        // usePreset runs only when the stored preset differs from the current one, so a stored 3
        // with current preset 3 makes no call.
        if (currentPreset != target) {
          equalizer.usePreset(target);
        }
      } catch (RuntimeException e) {}
    }
    try {
      // The equalizer is enabled even if the preset or band step above failed.
      equalizer.setEnabled(true);
    }
    catch (RuntimeException e) {}
  }
  
  public final void applyPresetReverb()
  {
    PresetReverb presetReverb = this.presetReverb;
    if (presetReverb == null) { return;
    }
    
    try
    {
      // The stored reverb preset defaults to 0 and is cast to short.
      presetReverb.setPreset((short)AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("presetReverb", 0));
    } catch (RuntimeException e) {}
    try {
      presetReverb.setEnabled(true);
    }
    catch (RuntimeException e) {}
  }
  

  public final void applyBassBoost()
  {
    BassBoost bassBoost = this.bassBoost;
    if (bassBoost == null) { return;
    }
    
    try
    {
      // The stored strength is bounded to 0..1000 by clamp, the platform's strength range, before
      // the short cast, so a stored 1500 becomes 1000.
      bassBoost.setStrength((short)CollectionUtils.clamp(
          AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("bassboost", 0), 0, 1000));
    } catch (RuntimeException e) {}
    try {
      bassBoost.setEnabled(true);
    }
    catch (RuntimeException e) {}
  }
  

  public final void applyVirtualizer()
  {
    Virtualizer virtualizer = this.virtualizer;
    if (virtualizer == null) { return;
    }
    
    try
    {
      // Same bounding as bass boost: a stored value below 0 becomes 0, one above 1000 becomes
      // 1000.
      virtualizer.setStrength((short)CollectionUtils.clamp(
          AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("virtualizer", 0), 0, 1000));
    } catch (RuntimeException e) {}
    try {
      virtualizer.setEnabled(true);
    }
    catch (RuntimeException e) {}
  }
  


  /**
   * Each effect is switched off in its own try so one failure does not stop the others; enabled is
   * cleared even if every call failed.
   */
  public final void disable()
  {
    try
    {
      Equalizer equalizer = this.equalizer;
      if (equalizer != null) {
        equalizer.setEnabled(false);
      }
    } catch (RuntimeException e) {}
    try {
      PresetReverb presetReverb = this.presetReverb;
      if (presetReverb != null) {
        presetReverb.setEnabled(false);
      }
    } catch (RuntimeException e) {}
    try {
      Virtualizer virtualizer = this.virtualizer;
      if (virtualizer != null) {
        virtualizer.setEnabled(false);
      }
    } catch (RuntimeException e) {}
    try {
      BassBoost bassBoost = this.bassBoost;
      if (bassBoost != null) {
        bassBoost.setEnabled(false);
      }
    } catch (RuntimeException e) {}
    this.enabled = false;
  }
  

  public final void release()
  {
    // Effects are switched off before being freed, but only while enabled is set.
    if (this.enabled) disable();
    try {
      Equalizer equalizer = this.equalizer;
      if (equalizer != null) {
        equalizer.release();
      }
    } catch (RuntimeException e) {}
    try {
      PresetReverb presetReverb = this.presetReverb;
      if (presetReverb != null) {
        presetReverb.release();
      }
    } catch (RuntimeException e) {}
    try {
      Virtualizer virtualizer = this.virtualizer;
      if (virtualizer != null) {
        virtualizer.release();
      }
    } catch (RuntimeException e) {}
    try {
      BassBoost bassBoost = this.bassBoost;
      if (bassBoost != null) {
        bassBoost.release();
      }
    } catch (RuntimeException e) {}
    // With all references null, later apply calls return early and a second release does nothing.
    this.equalizer = null;
    this.presetReverb = null;
    this.virtualizer = null;
    this.bassBoost = null;
  }
}
