package app.coroutines3;

/**
 * Coroutine body that writes the captured enabled flag under MusicSettings.resumePlaybackEnabled
 * in the mutable preferences it receives.
 */
public final class ResumePlaybackEnabledWriter extends hb.i_2 implements pb.p_2 {
    public Object prefs;
    public final boolean enabled;

    public ResumePlaybackEnabledWriter(boolean enabled, fb.c_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Object g(Object mutablePreferences, Object completion) {
        ResumePlaybackEnabledWriter item = (ResumePlaybackEnabledWriter) q((fb.c_2) completion, (d1.a_2) mutablePreferences);
        bb.x_2 unit = bb.x_2.a;
        item.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object result) {
        d1.a_2 toMutablePreferences = (d1.a_2) this.prefs;
        bb.a_2.d(result);
        toMutablePreferences.e(MusicSettings.resumePlaybackEnabled, this.enabled);
        return bb.x_2.a;
    }

    @Override
    public final fb.c_2 q(fb.c_2 completion, Object value) {
        // Each call gets a fresh instance bound to its own preferences object, so the receiver is
        // never shared between invocations.
        ResumePlaybackEnabledWriter result = new ResumePlaybackEnabledWriter(this.enabled, completion);
        result.prefs = value;
        return result;
    }
}
