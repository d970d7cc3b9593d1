package app.rating;

import android.content.Context;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;

public final class AudioFilterSummary extends hb.i_2 implements pb.q_2 {

    public int durationLimit;
    public int sizeLimit;
    public final MusicSettingsFragment fragment;

    public AudioFilterSummary(MusicSettingsFragment fragment, fb.c_2 continuation) {
        super(3, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object f(Object durationArg, Object sizeArg, Object continuationArg) {
        int durationValue = ((Number) durationArg).intValue();
        int sizeValue = ((Number) sizeArg).intValue();
        fb.c_2 continuation = (fb.c_2) continuationArg;
        // Each call builds a fresh instance, so each pair of limits is kept apart from other
        // invocations.
        AudioFilterSummary summary = new AudioFilterSummary(fragment, continuation);
        summary.durationLimit = durationValue;
        summary.sizeLimit = sizeValue;
        return summary.s(bb.x_2.a);
    }

    @Override
    public final Object s(Object result) {
        int durationLimit = this.durationLimit;
        int sizeLimit = this.sizeLimit;
        bb.a_2.d(result);
        Context context = fragment.U();
        String offStr = context.getString(R.string.audio_filter_off);
        // A zero or negative limit counts as off. When both are off, only the off label is
        // returned.
        if (durationLimit <= 0 && sizeLimit <= 0) {
            return offStr;
        }
        db.c_2 parts = cb.l_2.i();
        // Each positive limit adds one part, in the order duration then size. Example: duration 30
        // and size 0 add only the duration part.
        if (durationLimit > 0) {
            String str = context.getString(R.string.duration_less_than_seconds, String.valueOf(durationLimit));
            parts.add(str);
        }
        if (sizeLimit > 0) {
            String str2 = context.getString(R.string.size_less_than_kb, String.valueOf(sizeLimit));
            parts.add(str2);
        }
        return cb.k_2.M(cb.l_2.a(parts), ", ", null, null, null, 62);
    }
}
