package repository;

/**
 * A library repository whose sync may be started by one caller at a time: the guard's state is 0
 * while no sync runs and 1 once a caller has claimed it (PlaybackTask kind 6).
 */
public final class LibraryRepository2 {
    public final SyncGuard syncGuard = new SyncGuard();
}
