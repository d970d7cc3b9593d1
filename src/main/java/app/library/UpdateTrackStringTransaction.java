/*
 * Executes caller-supplied SQL that takes one string followed by a list of ids, and returns how
 * many rows changed. The two modes differ only in how a null string is bound.
 */
package app.library;

import java.util.Iterator;
import java.util.List;

public final class UpdateTrackStringTransaction implements pb.l_2 {

    public final int mode;
    /**
     * The SQL needs exactly one placeholder for value followed by one per id, in that order.
     */
    public final String sql;
    public final String value;
    public final List ids;

    public UpdateTrackStringTransaction(String sql, String value, List ids, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.value = value;
        this.ids = ids;
    }

    @Override
    public final Object h(Object obj) {
        q2.a_2 db;
        List list;
        int result;
        try {
            switch (this.mode) {
                case 0: {
                    final String str = this.value;
                    list = this.ids;
                    db = (q2.a_2) obj;
                    db.getClass();
                    q2.c_2 statement = db.C(this.sql);

                    try {
                        // Mode 0 passes value to s even when it is null. Only the default mode
                        // switches to b(1) for null.
                        statement.s(1, str);
                        final Iterator iter = list.iterator();
                        // Ids bind from index 2: value "Rock" with ids [7, 9] gives index 1
                        // "Rock", index 2 7 and index 3 9. An empty list binds only index 1. Each
                        // id must be a Number.
                        int i3 = 2;
                        while (iter.hasNext()) {
                            statement.d(i3, ((Number) iter.next()).longValue());

                            i3++;
                        }
                        statement.y();
                        // The count is read after y() has run, so it reflects this statement.
                        result = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        statement.close();
                    }
                    break;
                }
                default: {
                    final List values = this.ids;
                    db = (q2.a_2) obj;
                    db.getClass();
                    q2.c_2 statement = db.C(this.sql);
                    final String str = this.value;
                    try {
                        // A null value goes through b(1) instead of s.
                        if (str == null) {
                            statement.b(1);
                        } else {
                            statement.s(1, str);
                        }
                        Iterator iter = values.iterator();
                        int i3 = 2;
                        while (iter.hasNext()) {
                            statement.d(i3, ((Number) iter.next()).longValue());
                            i3++;
                        }
                        statement.y();
                        result = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        statement.close();
                    }
                    break;
                }
            }
            // Both branches assign result before reaching this point.
            return result;
        } catch (Throwable th6) {
            throw rethrow(th6);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable propagates unchanged.
        throw (T) thrown;
    }
}
