/*
 * Holds the suspended state of the static MediaItemUtils.resolveArtUris while it walks a
 * collection. It keeps the iterator, the current SongDeleteTarget and three counters, and has no
 * owner object. Resuming sets label's top bit and calls resolveArtUris with two nulls and this
 * object.
 */
package app.songdelete2;

import android.content.Context;

import app.library2.MediaItemUtils;

import java.util.Collection;
import java.util.Iterator;

public final class DeleteSongsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Collection songs;
    public Iterator iterator;
    public SongDeleteTarget current;
    public Object result;
    public int label;
    public int count;
    public int index;
    public int total;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaItemUtils.resolveArtUris(null, null, this);
    }

    public DeleteSongsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
