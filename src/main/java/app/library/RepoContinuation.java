/*
 * When s receives a result it stores it, sets the top bit of resumeFlag and calls
 * AlbumRepository.deleteUnusedAlbums again with repo and itself.
 */
package app.library;

import app.coroutine.c_2;
import java.util.Iterator;

public final class RepoContinuation extends c_2 {
    public AlbumRepository currentRepo;
    public Iterator pendingIterator;
    public final AlbumRepository repo;
    public int stateIndex;
    public int resumeFlag;
    public Object pendingResult;

    public RepoContinuation(AlbumRepository repo, c_2 completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object s(Object result) {
        this.pendingResult = result;
        // OR with 0x80000000 keeps the low 31 bits: 0 becomes Integer.MIN_VALUE and 3 becomes
        // 0x80000003.
        this.resumeFlag |= 0x80000000;
        return AlbumRepository.deleteUnusedAlbums(this.repo, null, this);
    }
}
