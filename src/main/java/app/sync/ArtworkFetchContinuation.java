/*
 * Resume frame for ResumableSettingsAction.fetchArtworkFromApi that holds only result and label.
 * On resume it stores the delivered value, sets the sign bit of label and calls
 * fetchArtworkFromApi again with itself as the continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextualContinuation;

public final class ArtworkFetchContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final ResumableSettingsAction this$0;

    public ArtworkFetchContinuation(ResumableSettingsAction resumableSettingsAction, Continuation completion) {
        super(completion);
        this.this$0 = resumableSettingsAction;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchArtworkFromApi(null, this);
    }
}
