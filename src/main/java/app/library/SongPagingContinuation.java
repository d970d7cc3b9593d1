/*
 * Holds an AlbumRepository plus slots for songs, an iterator, a result list and an int. On s it
 * records the value it receives, sets the sign bit of resumeFlags and calls
 * AlbumRepository.findArtworkPaths again, passing itself as the last argument.
 */
package app.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.coroutine.c_2;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SongPagingContinuation extends c_2 {
    @NonNull
    public final AlbumRepository owner;
    @Nullable public List pendingSongs;
    @Nullable public Iterator songIterator;
    @Nullable public AlbumRepository repository;
    @Nullable public List resultList;
    public int savedInt;
    public Object lastResult;
    public int resumeFlags;

    public SongPagingContinuation(@NonNull AlbumRepository repo, @Nullable c_2 completion) {
        super(completion);
        this.owner = repo;
    }

    @Override
    public Object s(@NonNull Object result) {
        this.lastResult = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so the lower 31 bits of resumeFlags
        // keep their values.
        this.resumeFlags |= Integer.MIN_VALUE;
        return AlbumRepository.findArtworkPaths(this.owner, null, this);
    }
}
