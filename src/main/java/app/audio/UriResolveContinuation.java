/*
 * Stores the resumed value of a suspended resolveIntent call and re-enters resolveIntent with
 * itself, passing null as the first argument.
 */
package app.audio;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriResolveContinuation extends ContinuationImpl {
    public Object arg;
    public ExternalAudioMetadata metadata;
    public final IntentMediaResolver outerField;
    public String pathField;
    public int resumeSignal;
    public Uri targetUri;

    public UriResolveContinuation(IntentMediaResolver outer, ContinuationImpl parent) {
        super(parent);
        this.outerField = outer;
    }

    @Override
    public final Object invokeSuspend(Object resume) {
        this.arg = resume;
        int sig = this.resumeSignal;
        int maxInt = Integer.MIN_VALUE;
        // OR with Integer.MIN_VALUE sets only the top bit of resumeSignal before re-entry, leaving
        // the lower bits unchanged.
        this.resumeSignal = sig | maxInt;

        IntentMediaResolver outer = this.outerField;
        Object result = outer.resolveIntent(null, this);
        return result;
    }
}
