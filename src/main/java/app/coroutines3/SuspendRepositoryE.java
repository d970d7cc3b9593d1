/*
 * Continuation that lets MediaPathResolver.loadPlaylists resume after suspending, carrying a
 * helper, the result and label between steps.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRepositoryE extends ContinuationImpl {
    public MusicPrefsHelper helper;
    public Object result;

    public int label;

    public final MediaPathResolver resolver;

    public SuspendRepositoryE(MediaPathResolver resolver, ContinuationImpl completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls loadPlaylists again with this object, whose result
        // field now holds the resumed value.
        this.label |= 0x80000000;
        return this.resolver.loadPlaylists(this);
    }
}
