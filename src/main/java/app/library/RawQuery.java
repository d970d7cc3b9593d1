/*
 * Runs a caller-supplied SQL string on the database passed to invoke. It binds id to the first
 * placeholder and each element of ids to the placeholders after it, in iteration order. Mode 0
 * gathers the first column of every result row into a list of Long; any other mode steps once and
 * returns EmptyResult.INSTANCE. The statement is closed in finally on every path.
 */
package app.library;

import common.EmptyResult;
import database.SqlStatement;
import database.SupportDatabase;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RawQuery implements Function1 {
    // 0: collects the first column of every row as Long values, otherwise only executes the statement
    public final int mode;
    public final long id;
    public final List ids;
    public final String sql;

    /**
     * The SQL needs 1 + ids.size() placeholders, one for id and one for each element of ids.
     */
    public RawQuery(String sql, long id, List ids, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.id = id;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                long id = this.id;
                List ids = this.ids;
                SupportDatabase db = (SupportDatabase) obj;
                db.getClass();
                SqlStatement statement = db.prepare(this.sql);
                try {
                    statement.bindLong(1, id);
                    Iterator iterator = ids.iterator();
                    // Bind numbers start at 2 because 1 is taken by id; for ids [5, 9] the values
                    // 5 and 9 go to placeholders 2 and 3.
                    int bindIndex = 2;
                    while (iterator.hasNext()) {
                        statement.bindLong(bindIndex, ((Number) iterator.next()).longValue());
                        bindIndex++;
                    }
                    ArrayList arrayList = new ArrayList();
                    // An empty result gives an empty list, never null.
                    while (statement.step()) {
                        arrayList.add(Long.valueOf(statement.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            default:
                long id2 = this.id;
                List ids2 = this.ids;
                SupportDatabase db2 = (SupportDatabase) obj;
                db2.getClass();
                SqlStatement statement2 = db2.prepare(this.sql);
                try {
                    statement2.bindLong(1, id2);
                    Iterator iterator2 = ids2.iterator();
                    int bindIndex2 = 2;
                    while (iterator2.hasNext()) {
                        statement2.bindLong(bindIndex2, ((Number) iterator2.next()).longValue());
                        bindIndex2++;
                    }
                    // Only one step is taken, and its row, if any, is not read.
                    statement2.step();
                    return EmptyResult.INSTANCE;
                } finally {
                    statement2.close();
                }
        }
    }
}
