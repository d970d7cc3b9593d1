/*
 * Continuation object for a suspend call to FolderActionProvider.execute: each resume stores the
 * incoming result and re-enters execute with this object, while the count, collection, iterator
 * and index fields are left for execute to read and write.
 */
package app.menu;

import app.coroutine.ContextualContinuation;

import java.util.Collection;
import java.util.Iterator;

public final class SelectionContinuation extends ContextualContinuation {
    public int count;
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int label;
    public int index;
    public final FolderActionProvider provider;

    public SelectionContinuation(FolderActionProvider folderActionProvider, ContextualContinuation completion) {
        super(completion);
        this.provider = folderActionProvider;
    }

    @Override // app.coroutine.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.provider.execute(null, this);
    }
}
