/*
 * Runs the SQL given at construction and maps every row it yields to an AlbumSummary wrapping an
 * AlbumEntity, collecting them in an ArrayList that is empty when nothing matches. The values
 * handed to the statement follow a fixed layout: the two flags as 1 or 0, then the ids, then the
 * two flags again.
 */
package app.library;

import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;

import java.util.ArrayList;
import java.util.List;

public final class SongEntryReader implements pb.l_2 {
    public final String sql;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final List ids;
    /**
     * Has to match ids.size(), since the trailing flags go to indexes count + 3 and count + 4.
     */
    public final int idCount;

    public SongEntryReader(int idCount, String sql, List ids, boolean firstFlag, boolean secondFlag) {
        this.idCount = idCount;
        this.sql = sql;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.ids = ids;
    }

    @Override
    public final Object h(Object obj) {
        try {
            q2.a_2 connection = (q2.a_2) obj;
            q2.c_2 statement = connection.C(this.sql);
            try {
                List list = this.ids;
                int count = this.idCount;
                boolean first = this.firstFlag;
                boolean second = this.secondFlag;
                statement.d(1, first ? 1L : 0L);
                statement.d(2, second ? 1L : 0L);
                int index = 3;
                for (Object id : list) {
                    statement.d(index, ((Number) id).longValue());
                    index++;
                }
                // With three ids at indexes 3, 4 and 5, the repeated flags land at 6 and 7.
                statement.d(count + 3, first ? 1L : 0L);
                statement.d(count + 4, second ? 1L : 0L);
                ArrayList arrayList = new ArrayList();
                while (statement.y()) {
                    // Columns 0 to 7 fill the AlbumEntity and 8 to 11 the summary; 5, 6, 7, 9 and
                    // 10 may be NULL and become null, and 6 and 8 are cut to int.
                    arrayList.add(new AlbumSummary(new AlbumEntity(statement.getLong(0), statement.i(1), statement.i(2), statement.i(3), statement.i(4), statement.isNull(5) ? null : Long.valueOf(statement.getLong(5)), statement.isNull(6) ? null : Integer.valueOf((int) statement.getLong(6)), statement.isNull(7) ? null : statement.i(7)), (int) statement.getLong(8), statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)), statement.isNull(10) ? null : statement.i(10), statement.getLong(11)));
                }
                return arrayList;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
