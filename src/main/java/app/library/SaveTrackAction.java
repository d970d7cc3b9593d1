package app.library;

import app.db.model.SongPlayHistoryEntity;

public final class SaveTrackAction implements pb.l_2 {

    public final SampleThrottler store;
    public final SongPlayHistoryEntity track;
    public final int mode;

    /**
     * Writes the history entry through the throttler's update adapter (mode 0)
     * or its insert adapter (any other mode).
     */
    public SaveTrackAction(SampleThrottler clip, SongPlayHistoryEntity entity, int i) {
        this.mode = i;
        this.store = clip;
        this.track = entity;
    }

    /**
     * Mode 0 updates the stored row, and every other mode inserts one. Either
     * result is dropped and bb.x_2.a returned.
     */
    @Override
    public final Object h(Object obj) {
        int mode = this.mode;
        q2.a_2 db = (q2.a_2) obj;
        switch (mode) {
            case 0:
                db.getClass();
                store.updateAdapter.handle(db, this.track);
                break;
            default:
                db.getClass();
                store.insertAdapter.insert(db, this.track);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
