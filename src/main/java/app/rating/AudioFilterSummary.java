/*
 * Builds summary text from two integer audio-filter limits using the fragment's context. As a
 * three-argument suspend lambda, invoke copies the two numeric arguments into a fresh instance and
 * runs its body at once; the body never suspends and returns the finished string, either the off
 * text or the active limits joined together.
 */
package app.rating;

import android.content.Context;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class AudioFilterSummary extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public int durationLimit;
    public int sizeLimit;
    public final MusicSettingsFragment fragment;

    public AudioFilterSummary(MusicSettingsFragment fragment, Continuation continuation) {
        super(3, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object durationArg, Object sizeArg, Object continuationArg) {
        int durationValue = ((Number) durationArg).intValue();
        int sizeValue = ((Number) sizeArg).intValue();
        Continuation continuation = (Continuation) continuationArg;
        // A new instance per call keeps the limits of one invocation apart from any other call
        // made on this lambda object.
        AudioFilterSummary summary = new AudioFilterSummary(fragment, continuation);
        summary.durationLimit = durationValue;
        summary.sizeLimit = sizeValue;
        return summary.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int durationLimit = this.durationLimit;
        int sizeLimit = this.sizeLimit;
        ResultKt.throwOnFailure(result);
        Context context = fragment.requireContext();
        String offStr = context.getString(R.string.audio_filter_off);
        // Zero or negative counts as unset for each limit; with both unset only the off text is
        // returned.
        if (durationLimit <= 0 && sizeLimit <= 0) {
            return offStr;
        }
        List parts = CollectionsKt.createListBuilder();
        if (durationLimit > 0) {
            String str = context.getString(R.string.duration_less_than_seconds, String.valueOf(durationLimit));
            parts.add(str);
        }
        if (sizeLimit > 0) {
            String str2 = context.getString(R.string.size_less_than_kb, String.valueOf(sizeLimit));
            parts.add(str2);
        }
        // Parts are joined with ", " and a limit of -1, so nothing is truncated; for duration 30
        // and size 0 only the duration part appears.
        return CollectionsKt.joinToString(CollectionsKt.build(parts), ", ", "", "", -1, "...", null);
    }
}
