package app.library;

import java.util.List;

public final class ForwardListAction implements pb.l_2 {

    public final List list;
    public final AlbumRepository owner;
    public final int mode;

    public ForwardListAction(AlbumRepository repo, List list, int i) {
        this.mode = i;
        this.owner = repo;
        this.list = list;
    }

    /**
     * Only mode 0 (insert) returns its result, the new row ids. Mode 1 deletes through
     * deleteAdapter and any higher mode through rowDeleteAdapter, both returning bb.x_2.a.
     */
    @Override
    public final Object h(Object obj) {
        int mode = this.mode;
        q2.a_2 db = (q2.a_2) obj;
        switch (mode) {
            case 0:
                db.getClass();
                return owner.insertAdapter.insertAndReturnIdsList(db, list);
            case 1:
                db.getClass();
                owner.deleteAdapter.handleMultiple(db, list);
                return kotlin.Unit.INSTANCE;
            default:
                db.getClass();
                owner.rowDeleteAdapter.handleMultiple(db, list);
                return kotlin.Unit.INSTANCE;
        }
    }
}
