/*
 * Wraps one playlist write as a task run against the database handle passed to run. Kind 0 inserts
 * the playlist through the owner's insert adapter and returns the row id that insertAndReturnId
 * reports; any other kind updates it through the owner's update adapter and returns Unit.
 */
package app.library;

import app.db.model.PlaylistEntity;
import kotlin.Unit;
import q2.SupportDatabase;

public final class PlaylistLambda implements pb.Task {
    public final int kind;
    public final SongRepository2 owner;
    public final PlaylistEntity playlist;

    public PlaylistLambda(SongRepository2 songRepository2, PlaylistEntity playlistEntity, int i) {
        this.kind = i;
        this.owner = songRepository2;
        this.playlist = playlistEntity;
    }

    @Override
    public final Object run(Object db) {
        int i = this.kind;
        SupportDatabase supportDatabase = (SupportDatabase) db;
        switch (i) {
            case 0:
                return this.owner.playlistInsertAdapter.insertAndReturnId(supportDatabase, this.playlist);
            default:
                this.owner.playlistUpdateAdapter.handle(supportDatabase, this.playlist);
                return Unit.INSTANCE;
        }
    }
}
