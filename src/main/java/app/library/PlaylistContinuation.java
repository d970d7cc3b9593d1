/*
 * Saves the input list, iterator, collected results and index of
 * LibraryRepository.fetchSongsInChunks, so its chunk loop resumes where it suspended.
 */
package app.library;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaylistContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final LibraryRepository outer;
    public LibraryRepository owner;
    public ArrayList items;
    public Iterator iterator;
    public ArrayList collected;
    public int index;

    public PlaylistContinuation(LibraryRepository repo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, letting fetchSongsInChunks reuse this object and read
        // the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchSongsInChunks(null, this);
    }

    public Object result;
    public int label;
}
