/*
 * Performs one batch write on the list of items through an adapter owned by the repository, on the
 * connection handed to h, with kind choosing the adapter. Every branch returns kotlin Unit except
 * kind 2, which returns the list from insertAndReturnIdsList.
 */
package app.library;

import java.util.List;

public final class DaoCallAction implements pb.l_2 {
    /**
     * 0 selects ignoreAdapter, 1 replaceAdapter, 2 insertAdapter, 3 deleteAdapter and 4
     * upsertAdapter; any other value, negative ones included, falls through to updateAdapter.
     */
    public final int kind;
    public final LibraryRepository repository;
    public final List items;

    public DaoCallAction(LibraryRepository libraryRepository, List list, int i) {
        this.kind = i;
        this.repository = libraryRepository;
        this.items = list;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-null argument of another type fails here with ClassCastException before
                // any adapter runs.
                q2.a_2 connection = (q2.a_2) obj;
                this.repository.ignoreAdapter.insert(connection, this.items);
                return kotlin.Unit.INSTANCE;
            case 1:
                q2.a_2 connection2 = (q2.a_2) obj;
                this.repository.replaceAdapter.insert(connection2, this.items);
                return kotlin.Unit.INSTANCE;
            case 2:
                q2.a_2 connection3 = (q2.a_2) obj;
                return this.repository.insertAdapter.insertAndReturnIdsList(connection3, this.items);
            case 3:
                q2.a_2 connection4 = (q2.a_2) obj;
                this.repository.deleteAdapter.handleMultiple(connection4, this.items);
                return kotlin.Unit.INSTANCE;
            case 4:
                q2.a_2 connection5 = (q2.a_2) obj;
                this.repository.upsertAdapter.upsert(connection5, this.items);
                return kotlin.Unit.INSTANCE;
            default:
                q2.a_2 connection6 = (q2.a_2) obj;
                this.repository.updateAdapter.handleMultiple(connection6, this.items);
                return kotlin.Unit.INSTANCE;
        }
    }
}
