/*
 * Holds the suspended state of DeleteViewModel.deleteFiles: one tree object, the resumed value and
 * label. On resume it sets label's top bit and calls deleteFiles with three nulls and itself.
 */
package app.songdelete2;

public final class TreeWalkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object tree;
    public Object result;
    public int label;
    public final DeleteViewModel owner;

    public TreeWalkContinuation(DeleteViewModel deleteViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = deleteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteFiles(null, null, null, this);
    }
}
