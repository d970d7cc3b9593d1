/*
 * Stores the resumed result of a suspended verifyCachedFile call and re-enters that method with
 * itself, passing null as the first argument.
 */
package app.audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileRequest extends ContinuationImpl {
    public Object value;
    public int label;
    public final MediaSourceResolver owner;

    public FileRequest(final MediaSourceResolver arg1, final ContinuationImpl arg2) {
        super(arg2);
        this.owner = arg1;
    }

    @Override
    public final Object invokeSuspend(final Object arg2) {
        this.value = arg2;
        // Sets the top bit of label before re-entry and keeps the lower bits.
        this.label |= 0x80000000;
        return owner.verifyCachedFile(null, this);
    }
}
