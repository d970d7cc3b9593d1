package equalizer;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;

import app.coroutines.AppGlobals;

import audio.AudioEffects;
import audio.AudioEffectsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The equalizer sheet's hold on the audio effects while it is open. q is the effects of the
 * session now playing, or null when nothing plays; r and s are a player and effects the sheet
 * created itself, which it releases when it closes.
 */
public final class EqualizerSession {
    public Object q;
    public Object r;
    public Object s;

    public EqualizerSession() {
        this.q = AudioEffectsHolder.current();
    }

    /** The effects of the session now playing, or null when nothing plays. */
    public static AudioEffects o() {
        return AudioEffectsHolder.current();
    }

    /**
     * The band levels in millibels that preset gives: the saved custom levels cp0, cp1... for
     * -100, else the levels the equalizer reports after switching to that preset.
     */
    public List<Integer> p(int preset) {
        AudioEffects effects = (AudioEffects) q;
        ArrayList<Integer> levels = new ArrayList<>();
        if (effects == null) {
            return levels;
        }
        int bands = effects.getBandCount();
        Equalizer equalizer = effects.equalizer;
        for (int band = 0; band < bands; band++) {
            int level = AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("cp" + band, 0);
            if (preset != -100 && equalizer != null) {
                try {
                    if (band == 0 && equalizer.getCurrentPreset() != (short) preset) {
                        equalizer.usePreset((short) preset);
                    }
                    level = equalizer.getBandLevel((short) band);
                } catch (RuntimeException ignored) {
                }
            }
            levels.add(level);
        }
        return levels;
    }

    /** Releases what the sheet created itself; the playing session's effects stay. */
    public void release() {
        AudioEffects own = (AudioEffects) s;
        if (own != null) {
            own.release();
        }
        s = null;
        MediaPlayer player = (MediaPlayer) r;
        if (player != null) {
            player.release();
        }
        r = null;
    }
}
