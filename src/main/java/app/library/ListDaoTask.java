package app.library;

import java.util.List;

/**
 * Writes one saved queue's item rows (PlaylistSyncTask): mode 0 the items in play order
 * (now_playing_items), any other mode the items in their original order (original_queue_items).
 */
public final class ListDaoTask implements pb.l_2 {
    public final PlaybackLoader dao;
    public final List items;
    public final int mode;

    public ListDaoTask(PlaybackLoader dao, List items, int mode) {
        this.dao = dao;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final Object h(Object obj) {
        q2.a_2 db = (q2.a_2) obj;
        if (mode == 0) {
            dao.trackTable.insert(db, items);
        } else {
            dao.itemTable.insert(db, items);
        }
        return kotlin.Unit.INSTANCE;
    }
}
