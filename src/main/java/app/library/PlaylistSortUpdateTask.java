/*
 * Stores a playlist's detail sort setting. Its h method runs one UPDATE that sets detailSortBy to
 * sortOrder for the row whose id is playlistId, closes the statement in a finally block, and
 * returns Unit.
 */
package app.library;

public final class PlaylistSortUpdateTask implements pb.l_2 {

    public final int sortOrder;
    public final long playlistId;

    public PlaylistSortUpdateTask(int sortOrder, long playlistId) {
        this.sortOrder = sortOrder;
        this.playlistId = playlistId;
    }

    @Override
    public Object h(Object repository) {
        int sortOrder = this.sortOrder;
        long playlistId = this.playlistId;
        q2.a_2 db = (q2.a_2) repository;
        // If no playlist has that id, no row changes. LibraryQueryTask reads 301, 302 and 2–7 when
        // choosing a cover song and treats other values as position order.
        q2.c_2 statement = db.C("UPDATE playlists SET detailSortBy = ? WHERE id = ?");
        try {
            statement.d(1, sortOrder);
            statement.d(2, playlistId);
            statement.y();
        } finally {
            statement.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
