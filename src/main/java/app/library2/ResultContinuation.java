/*
 * Continuation for PlaylistSheets.loadDistinctTitles. Each resume stores the delivered result,
 * sets the top bit of label, and calls that function again with this continuation.
 */
package app.library2;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation(kotlin.coroutines.Continuation call) {
        super(call);
    }

    @Override
    public final Object s(Object result2) {
        result = result2;
        label |= Integer.MIN_VALUE;
        return PlaylistSheets.loadDistinctTitles(0L, this);
    }
}
