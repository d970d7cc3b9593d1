package repository;

import java.util.concurrent.atomic.AtomicInteger;

/** The claim flag of a repository's sync: 0 free, 1 claimed. */
public final class SyncGuard {
    public final AtomicInteger state = new AtomicInteger(0);
}
