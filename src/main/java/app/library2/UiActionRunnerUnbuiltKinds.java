// Kinds 4 and 20 of app.library2.UiActionRunner, kept out of the build (README, "Second copies kept out of the
// build"). Nothing builds UiActionRunner(..., 4): a SongListFragment launching app.jobs.AddSongsTask, which no
// file defines. Kind 20 (the audio session changed) hands on to audio.AudioEffectsHolder.onAudioSessionChanged,
// the holder's own method; these are the steps as R8 merged them into the group. Their bodies, as they stood in
// UiActionRunner.h:
package app.library2;

import app.coroutines.AppGlobals;
import app.jobs.AddSongsTask;
import audio.AudioEffects;
import audio.AudioEffectsHolder;

import java.util.List;

final class UiActionRunnerUnbuiltKinds {
    /**
     * Runs the branch chosen by selector with q as the receiver and p1 as the argument; any other
     * selector returns null.
     */
    static Object h(int selector, Object q, Object p1) {
        switch (selector) {
                case 4:
                    {
                        List list = (List) p1;
                        k1.y_2 fragment = (SongListFragment) q;
                        // The list is only handed on to the task here; the task is started and
                        // this branch returns at once without waiting for it.
                        cc.z_2.s(androidx.lifecycle.t0_2.e(fragment.u()), null, null, new AddSongsTask(fragment, list, null, 3), 3);
                        return bb.x_2.a;
                    }
                case 20:
                    {
                        Integer newSessionId = (Integer) p1;
                        // In this branch every read and write of sessionId and current happens
                        // while LOCK is held, so two session changes can't interleave a release
                        // with a rebuild.
                        synchronized (AudioEffectsHolder.LOCK) {
                            // A null, zero or negative id takes the else branch, which clears the
                            // session and releases any effects.
                            if (newSessionId != null && newSessionId.intValue() > 0) {
                                // Recreate the effects for a new audio session when the equalizer is enabled
                                if (AudioEffectsHolder.sessionId != newSessionId.intValue() || AudioEffectsHolder.current == null) {
                                    // sessionId is set before the effects are built because the
                                    // constructor below reads it.
                                    AudioEffectsHolder.sessionId = newSessionId;
                                    AudioEffects previous = AudioEffectsHolder.current;
                                    if (previous != null) {
                                        // An error from release is swallowed, so a failing release
                                        // still lets current be cleared and new effects be built.
                                        try {
                                            previous.release();
                                        } catch (Throwable e) {}
                                    }
                                    // current is cleared before the preference check, so when
                                    // enable is not 1 the new session ends with no effects.
                                    AudioEffectsHolder.current = null;
                                    if (AppGlobals.getContext().getSharedPreferences("music_equalizer", 0).getInt("enable", 0) == 1) {
                                        Object result;
                                        // A throwing constructor is caught and wrapped in bb.j;
                                        // the instanceof test then turns that into null, so
                                        // current stays null and the error does not escape.
                                        try {
                                            result = new AudioEffects(AudioEffectsHolder.sessionId);
                                        } catch (Throwable e) {
                                            result = new bb.j(e);
                                        }
                                        AudioEffects effects = (AudioEffects) (result instanceof bb.j ? null : result);
                                        AudioEffects applied = null;
                                        if (effects != null) {
                                            // The four saved settings are restored and enabled is
                                            // set before current is assigned, so the holder only
                                            // gets effects that are already set up.
                                            effects.restoreEqualizer();
                                            effects.restoreBassBoost();
                                            effects.restoreVirtualizer();
                                            effects.restoreLoudness();
                                            effects.enabled = true;
                                            applied = effects;
                                        }
                                        AudioEffectsHolder.current = applied;
                                    }
                                }
                            } else {
                                // Zero marks no session, so any later positive id differs from it
                                // and rebuilds the effects.
                                AudioEffectsHolder.sessionId = 0;
                                AudioEffects previous = AudioEffectsHolder.current;
                                if (previous != null) {
                                    try {
                                        previous.release();
                                    } catch (Throwable e) {}
                                }
                                AudioEffectsHolder.current = null;
                            }
                        }
                        return bb.x_2.a;
                    }
        }
        return null;
    }
}
