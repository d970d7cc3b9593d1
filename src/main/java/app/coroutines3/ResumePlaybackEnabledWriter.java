/*
 * Suspend lambda for a DataStore edit that writes its enabled flag under
 * MusicSettings.resumePlaybackEnabled into the MutablePreferences it receives. invoke creates a
 * copy bound to those preferences and runs it at once, and the body never suspends.
 */
package app.coroutines3;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResumePlaybackEnabledWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final boolean enabled;

    public ResumePlaybackEnabledWriter(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object completion) {
        // Each call creates a new instance, so the prefs field of this one is never shared between
        // two edits.
        ResumePlaybackEnabledWriter item = (ResumePlaybackEnabledWriter) create((MutablePreferences) mutablePreferences, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        item.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences toMutablePreferences = (MutablePreferences) this.prefs;
        // Rethrows if the lambda was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        toMutablePreferences.set(MusicSettings.resumePlaybackEnabled, this.enabled);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResumePlaybackEnabledWriter result = new ResumePlaybackEnabledWriter(this.enabled, completion);
        result.prefs = value;
        return result;
    }
}
